// A stand-in for ObjectEncoder of the firebase-encoders copy that ML Kit carries under obfuscated
// names (rc.*), which isn't served here.
package rc;

public interface c_2 extends a_2 {
}
