package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// GraphData keeps the rounded percentage of value over max.
public class GraphDataTest {

    @Test
    public void percentageIsRounded() {
        // 11 of 12 is 91.67%, rounded to 92; 1 of 3 is 33.33%, rounded to 33.
        assertEquals(92f, new GraphData("Networks Lab", 11, 12).getPC(), 0f);
        assertEquals(33f, new GraphData(2, "Thermodynamics", 1, 3).getPC(), 0f);
    }
}
