// A stand-in for ValueEncoder of the firebase-encoders copy that ML Kit carries under obfuscated
// names (rc.*), which isn't served here.
package rc;

public interface e_2 extends a_2 {
}
