package app.database2;

/**
 * The Room store of the MobileValidations table (MobileValidationsDaoImpl), as SCMDatabase hands
 * it out; its queries are run through the implementing class.
 */
public interface MobileValidationsDao {
}
