/*
 * Holds one labelled value with its maximum, plus the value as a rounded whole percentage of that
 * maximum, computed once in the constructors.
 */
package in.edu.dalridor.smit.raa.smitcampus;

public class GraphData {
    private String Label;
    private int Index;
    private int Value;
    private int Max;
    private float PC;

    public GraphData(String nlabel, int nvalue, int nmax) {
        Label=nlabel;
        Value=nvalue;
        Max=nmax;
        Index=0;
        // For example, value 3 of max 8 gives 3/8 = 0.375, times 100 is 37.5, rounded to 38. With
        // max 0 and value 0 the division gives NaN, which rounds to 0. The setters below do not
        // recompute PC.
        PC=Math.round(((float) Value/ Max) *100.0);
    }

    public GraphData(int nindex, String nlabel, int nvalue, int nmax) {
        Label=nlabel;
        Index=nindex;
        Value=nvalue;
        Max=nmax;
        PC=Math.round(((float) Value/Max)*100.0);
    }

    public String getLabel() {
        return Label;
    }
    public int getValue() {
        return Value;
    }
    public int getMax() {
        return Max;
    }
    public float getPC() {
        return PC;
    }


    public void setLabel(String label) {
        Label = label;
    }
    public void setValue(int value) {
        Value = value;
    }
    public void setMax(int max) {
        Max = max;
    }

    public void setPC(float PC) {
        this.PC = PC;
    }


}
