/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package in.edu.dalridor.smit.raa.smitcampus;

public class LoginPerson {
}
