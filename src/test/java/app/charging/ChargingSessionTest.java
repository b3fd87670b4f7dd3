package app.charging;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A charging session travels between the EV screens inside an Intent, as a Parcelable. */
@RunWith(RobolectricTestRunner.class)
public class ChargingSessionTest {
    @Test
    public void sessionSurvivesTheTripThroughAnIntent() {
        ChargingSession session = new ChargingSession();
        session.evseId = "EVSE-7";
        session.duration = 5400L;
        session.connectorType = "CCS2";
        session.sessionIdentifierType = "RFID";
        Intent intent = new Intent().putExtra("session", session);

        // Writing the whole Intent to a Parcel and reading it back forces the session through its
        // own write and read code. Reading the extra straight off the first Intent may not do
        // that.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewind before reading, or the read starts past the written data.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // Without the app's class loader the extras cannot find the ChargingSession class when
        // they are read.
        received.setExtrasClassLoader(ChargingSession.class.getClassLoader());
        ChargingSession copy = received.getParcelableExtra("session");
        parcel.recycle();

        assertEquals("EVSE-7", copy.evseId);
        assertEquals(5400L, copy.duration);
        assertEquals("CCS2", copy.connectorType);
        assertEquals("RFID", copy.sessionIdentifierType);
        // An unset bookingId comes back as an empty string, not null.
        assertEquals("", copy.bookingId);
    }
}
