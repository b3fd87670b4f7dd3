/*
 * Collects device facts into one message. The SDK level, hardware and fingerprint setters read
 * android.os.Build themselves, while model, product and board are passed in, and a growable list
 * holds DeviceProfile entries. Each setter marks its field in a presence bit mask; the list has no
 * bit. A shared default instance, registered at class load, serves getDefaultInstance, getInstance
 * and dispatch. parseFrom fills a new instance from bytes through a schema and turns its failures
 * into zzee.
 */
package device.profile;

import android.os.Build;

import com.google.android.gms.internal.mlkit_acceleration.zzee;
import com.google.android.gms.internal.mlkit_acceleration.zzgd;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import proto.CodedInputReader;

import regex.AmountTextWatcher;
import regex.MessageInfo;
import regex.Schema;
import regex.ViewModel;
import regex.IntAnnotation;
import regex.MessageLite;
import regex.DropDownInputFragment;
import regex.ProtoList;
import regex.PaymentAmountDialogFragment;

public final class DeviceReport extends DropDownInputFragment implements MessageLite {

  // Bit set of the fields that have been assigned.
  private int presence;
  private int sdkVersion_;
  private String model_ = "";
  private String product_ = "";
  private String hardware_ = "";
  private String fingerprint_ = "";
  /**
   * Starts as the shared EMPTY list, which addProfile replaces with a modifiable copy on the first
   * add.
   */
  private ProtoList profiles_ = AmountTextWatcher.EMPTY;
  private String board_ = "";

  public final int getSdkVersion() {
    return sdkVersion_;
  }

  public final String getModel() {
    return model_;
  }

  public final String getProduct() {
    return product_;
  }

  public final String getHardware() {
    return hardware_;
  }

  public final String getBoard() {
    return board_;
  }

  public final String getFingerprint() {
    return fingerprint_;
  }

  public final List getProfilesList() {
    return profiles_;
  }

  public static void addProfile(DeviceReport instance, DeviceProfile value) {
    ProtoList arrayList = instance.profiles_;
    // A list that can't be modified is replaced by a copy before adding, with capacity 10 when
    // empty and double the size otherwise, so a size of 3 gives 6. The copy is stored back first,
    // so the next call finds it modifiable and skips this step.
    if (!arrayList.isModifiable()) {
      int size = arrayList.size();
      arrayList = arrayList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
      instance.profiles_ = arrayList;
    }
    instance.profiles_.add(value);
  }

  public static DeviceReportBuilder newBuilder() {
    return (DeviceReportBuilder) (IntAnnotation) DEFAULT_INSTANCE.dispatch(5);
  }

  public static DeviceReport getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setSdkVersion(DeviceReport instance) {
    // Bits are 1 model, 2 product, 4 SDK level, 8 hardware, 16 fingerprint and 32 board.
    instance.presence |= 4;
    instance.sdkVersion_ = Build.VERSION.SDK_INT;
  }

  public static void setModel(DeviceReport instance, String value) {
    Objects.requireNonNull(value);
    instance.presence |= 1;
    instance.model_ = value;
  }

  public static void setProduct(DeviceReport instance, String value) {
    Objects.requireNonNull(value);
    instance.presence |= 2;
    instance.product_ = value;
  }

  public static void setHardware(DeviceReport instance) {
    String string = Build.HARDWARE;
    Objects.requireNonNull(string);
    instance.presence |= 8;
    instance.hardware_ = string;
  }

  public static void setFingerprint(DeviceReport instance) {
    String string = Build.FINGERPRINT;
    Objects.requireNonNull(string);
    instance.presence |= 16;
    instance.fingerprint_ = string;
  }

  public static void setBoard(DeviceReport instance, String value) {
    Objects.requireNonNull(value);
    instance.presence |= 32;
    instance.board_ = value;
  }

  // Returns the object requested by the given selector (info, new instance, builder, default).
  @Override
  public final Object dispatch(int method) {
    // Same selector scheme as DeviceProfile; the object array given to MessageInfo here also
    // carries DeviceProfile.class.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] p = {
            "",
            "",
            DeviceProfile.class,
            "",
            "",
            "",
            "",
            "",
            ""
        };
        DeviceReport di = DEFAULT_INSTANCE;
        return new MessageInfo(di, "", p);
      case 3:
        return new DeviceReport();
      case 4:
        return new DeviceReportBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static DeviceReport parseFrom(byte[] data, ViewModel pv) throws zzee {
    DeviceReport instance = DeviceReport.DEFAULT_INSTANCE;
    int i = data.length;
    // dispatch(4) reaches case 3, giving a new DeviceReport, so parsing never writes into the
    // shared default.
    DeviceReport deviceReport = (DeviceReport) instance.dispatch(4);
    try {
      Schema c = PaymentAmountDialogFragment.INSTANCE.schemaFor(deviceReport.getClass());
      // Merges the whole array, offsets 0 to its length, and makeImmutable runs before the
      // instance can be returned.
      c.mergeFrom(deviceReport, data, 0, i, new CodedInputReader(pv));
      c.makeImmutable(deviceReport);
      if (deviceReport.memoizedValue != 0) {
        throw new RuntimeException();
      }
    } catch (zzee e) {
      // A zzee whose q flag is set is wrapped in a new zzee; otherwise it is rethrown unchanged.
      if (e.q) {
        throw new zzee(e);
      } else {
        throw e;
      }
    } catch (zzgd e2) {
      throw e2.a();
    } catch (IOException e3) {
      // An IOException caused by a zzee rethrows that cause; any other IOException is wrapped in a
      // new zzee.
      if (e3.getCause() instanceof zzee) {
        throw (zzee) e3.getCause();
      }
      throw new zzee(e3);
    } catch (IndexOutOfBoundsException e4) {
      throw zzee.h();
    }
    // A parse can finish yet leave the message uninitialized; that case throws the result of a new
    // zzgd's a().
    if (deviceReport.isInitialized()) {
      return deviceReport;
    } else {
      throw new zzgd().a();
    }
  }

  private static final DeviceReport DEFAULT_INSTANCE = new DeviceReport();
  static {
    DropDownInputFragment.registerDefaultInstance(DeviceReport.class, DEFAULT_INSTANCE);
  }

  /**
   * Returns the same object as getDefaultInstance.
   */
  public static DeviceReport getInstance() {
    return DEFAULT_INSTANCE;
  }
}
