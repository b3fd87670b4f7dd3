package accountinfo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A service account linked to the signed-in customer, as the profile service lists it under
 * "ListAccountPorfile": its numbers, address, nickname, default flag, bill delivery and the
 * connection details the account screens show. The screens read several fields under more than
 * one name; parse fills each name from the same key.
 */
public final class ServiceAddress implements Parcelable {
    /**
     * Besides the Parcelable reading, CREATOR holds parse, so the JSON reader is reached as
     * ServiceAddress.CREATOR.parse(json).
     */
    public static final Creator CREATOR = new Creator();

    public String userId;
    public String accountNumber;
    public String accountId;
    public String accountNo;
    public String caNumber;
    public String utilityAccountNumber;
    public String utilityAccountId;
    public String serviceId;
    public String serviceAccountNumber;
    public String customerNumber;
    public String consumerNumber;
    public String customerId;
    public String cuid;
    public String addressId;
    public String address;
    public String addressText;
    public String addressLine;
    public String addressLine1;
    public String fullAddress;
    public String addressTypeCode;
    public String mailingAddress;
    public String mailingId;
    public String premiseNumber;
    public String zipCode;
    public String email;
    public String mobileNumber;
    public String fullName;
    public String consumerName;
    public String customerName;
    public String name;
    public String nickname;
    public String nickName;
    public String accountName;
    public String billDelivery;
    public String billDeliveryMethod;
    public String deliveryMethod;
    public String enrollMessage;
    public String utilityType;
    public String accountTypeCode;
    public String typeCode;
    public String serviceTypeCode;
    public String serviceTypeId;
    public String accountStatus;
    public String status;
    public String statusDate;
    public String concessionStatus;
    public String connectionStatus;
    public String connectionType;
    public String connectedLoad;
    public String sanctionedLoad;
    public String category;
    public String controlId;
    public String phase;
    public String office;
    public String supplyDate;
    public String roleName;
    public String meterNumber;
    public String meterType;
    public String planDetails;
    public boolean isDefault;
    public boolean defaultAddress;
    public boolean paperless;
    public boolean paperlessEnrolled;
    public boolean isSelected;
    public boolean selected;
    public int accountType;
    public int customerType;
    public int addressType;
    public int paperlessEligible;

    public ServiceAddress() {
    }

    /**
     * Both spellings are set together because screens read either one. Setting only one field
     * directly leaves the other stale.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
        this.nickName = nickname;
    }

    /** Keeps a nickname the user saved, so the list shows it without reloading the profile. */
    public void updateNickname(String nickname) {
        // A null nickname is stored as "", and spaces at both ends are dropped: "  Home " is kept
        // as "Home". accountName is left as it was.
        setNickname(nickname == null ? "" : nickname.trim());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is 59 strings, then the 6 booleans as ints, then the 4 ints. createFromParcel
        // must read the same sequence, so any new field goes in at the same place on both sides.
        dest.writeString(userId);
        dest.writeString(accountNumber);
        dest.writeString(accountId);
        dest.writeString(accountNo);
        dest.writeString(caNumber);
        dest.writeString(utilityAccountNumber);
        dest.writeString(utilityAccountId);
        dest.writeString(serviceId);
        dest.writeString(serviceAccountNumber);
        dest.writeString(customerNumber);
        dest.writeString(consumerNumber);
        dest.writeString(customerId);
        dest.writeString(cuid);
        dest.writeString(addressId);
        dest.writeString(address);
        dest.writeString(addressText);
        dest.writeString(addressLine);
        dest.writeString(addressLine1);
        dest.writeString(fullAddress);
        dest.writeString(addressTypeCode);
        dest.writeString(mailingAddress);
        dest.writeString(mailingId);
        dest.writeString(premiseNumber);
        dest.writeString(zipCode);
        dest.writeString(email);
        dest.writeString(mobileNumber);
        dest.writeString(fullName);
        dest.writeString(consumerName);
        dest.writeString(customerName);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(nickName);
        dest.writeString(accountName);
        dest.writeString(billDelivery);
        dest.writeString(billDeliveryMethod);
        dest.writeString(deliveryMethod);
        dest.writeString(enrollMessage);
        dest.writeString(utilityType);
        dest.writeString(accountTypeCode);
        dest.writeString(typeCode);
        dest.writeString(serviceTypeCode);
        dest.writeString(serviceTypeId);
        dest.writeString(accountStatus);
        dest.writeString(status);
        dest.writeString(statusDate);
        dest.writeString(concessionStatus);
        dest.writeString(connectionStatus);
        dest.writeString(connectionType);
        dest.writeString(connectedLoad);
        dest.writeString(sanctionedLoad);
        dest.writeString(category);
        dest.writeString(controlId);
        dest.writeString(phase);
        dest.writeString(office);
        dest.writeString(supplyDate);
        dest.writeString(roleName);
        dest.writeString(meterNumber);
        dest.writeString(meterType);
        dest.writeString(planDetails);
        // Each boolean goes as 1 or 0, and the reader takes only 1 as true.
        dest.writeInt(isDefault ? 1 : 0);
        dest.writeInt(defaultAddress ? 1 : 0);
        dest.writeInt(paperless ? 1 : 0);
        dest.writeInt(paperlessEnrolled ? 1 : 0);
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(accountType);
        dest.writeInt(customerType);
        dest.writeInt(addressType);
        dest.writeInt(paperlessEligible);
    }

    public static final class Creator implements Parcelable.Creator<ServiceAddress> {
        /** Reads one entry of the service's "ListAccountPorfile" list. */
        public ServiceAddress parse(JSONObject json) {
            // The alias fields below are copied once from their key. Changing one later does not
            // change its aliases, except the two nickname fields through setNickname.
            ServiceAddress a = new ServiceAddress();
            a.userId = json.optString("UserID");
            a.accountNumber = json.optString("AccountNumber");
            // accountId, accountNo and caNumber all hold the AccountNumber string. They are not
            // separate keys.
            a.accountId = a.accountNumber;
            a.accountNo = a.accountNumber;
            a.caNumber = a.accountNumber;
            a.utilityAccountNumber = json.optString("UtilityAccountNumber");
            a.utilityAccountId = a.utilityAccountNumber;
            a.serviceId = a.utilityAccountNumber;
            a.serviceAccountNumber = a.utilityAccountNumber;
            a.customerNumber = json.optString("CustomerNumber");
            // consumerNumber, customerId and cuid repeat CustomerNumber, just as addressText,
            // addressLine, addressLine1 and fullAddress repeat Address below.
            a.consumerNumber = a.customerNumber;
            a.customerId = a.customerNumber;
            a.cuid = a.customerNumber;
            a.addressId = json.optString("AddressId");
            a.address = json.optString("Address");
            a.addressText = a.address;
            a.addressLine = a.address;
            a.addressLine1 = a.address;
            a.fullAddress = a.address;
            // AddressType is read twice: as text here, and as an int at addressType. A missing key
            // gives "" here and 1 there.
            a.addressTypeCode = json.optString("AddressType");
            a.mailingAddress = json.optString("MailingAddress");
            a.mailingId = json.optString("MailingAddressId");
            a.premiseNumber = json.optString("PremiseNumber");
            a.zipCode = json.optString("ZipCode");
            a.email = json.optString("EmailID");
            a.mobileNumber = json.optString("MobilePhone");
            a.fullName = json.optString("FullName");
            a.consumerName = a.fullName;
            a.customerName = a.fullName;
            a.name = a.fullName;
            a.nickname = json.optString("NickName");
            a.nickName = a.nickname;
            a.accountName = json.optString("AccountNickName");
            a.billDelivery = json.optString("BillDelivery");
            a.billDeliveryMethod = a.billDelivery;
            a.deliveryMethod = a.billDelivery;
            a.enrollMessage = json.optString("EnrollMessage");
            a.utilityType = json.optString("RoleID");
            a.accountTypeCode = json.optString("AccountType");
            a.typeCode = a.accountTypeCode;
            a.serviceTypeCode = json.optString("ServiceType");
            a.serviceTypeId = a.serviceTypeCode;
            a.accountStatus = json.optString("AccountStatus");
            a.status = json.optString("Status");
            a.statusDate = json.optString("StatusDate");
            a.concessionStatus = json.optString("ConcessionStatus");
            a.connectionStatus = json.optString("ConnectionStatus");
            a.connectionType = json.optString("ConnectionType");
            a.connectedLoad = json.optString("ConnectedLoad");
            // sanctionedLoad has no key of its own. It always equals ConnectedLoad after parse.
            a.sanctionedLoad = a.connectedLoad;
            a.category = json.optString("Category");
            // controlId has no key of its own. It always equals Category after parse.
            a.controlId = a.category;
            a.phase = json.optString("Phase");
            a.office = json.optString("Office");
            a.supplyDate = json.optString("SupplyDate");
            a.roleName = json.optString("RoleName");
            a.meterNumber = json.optString("MeterNumber");
            a.meterType = json.optString("MeterType");
            a.planDetails = json.optString("PlanDetails");
            // optBoolean gives false when IsDefaultAccount is missing. defaultAddress mirrors the
            // result.
            a.isDefault = json.optBoolean("IsDefaultAccount");
            a.defaultAddress = a.isDefault;
            // "Paperless" where the service sends it, else the bill delivery it names
            a.paperlessEnrolled = json.has("Paperless") ? json.optBoolean("Paperless") : "Paperless".equalsIgnoreCase(a.billDelivery);
            // Example for the fallback above: with no Paperless key, BillDelivery "PAPERLESS" (any
            // case) makes both flags true, and "Email" makes both false.
            a.paperless = a.paperlessEnrolled;
            // A missing or non-numeric PaperlessEligible counts as 1.
            a.paperlessEligible = json.optInt("PaperlessEligible", 1);
            // accountType and customerType get the same value, 1 when CustomerType is missing or
            // not a number.
            a.accountType = a.customerType = json.optInt("CustomerType", 1);
            a.addressType = json.optInt("AddressType", 1);
            // isSelected and selected stay false here because parse never reads them. Only a
            // parcel carries them over.
            return a;
        }

        @Override
        public ServiceAddress createFromParcel(Parcel source) {
            ServiceAddress a = new ServiceAddress();
            a.userId = source.readString();
            a.accountNumber = source.readString();
            a.accountId = source.readString();
            a.accountNo = source.readString();
            a.caNumber = source.readString();
            a.utilityAccountNumber = source.readString();
            a.utilityAccountId = source.readString();
            a.serviceId = source.readString();
            a.serviceAccountNumber = source.readString();
            a.customerNumber = source.readString();
            a.consumerNumber = source.readString();
            a.customerId = source.readString();
            a.cuid = source.readString();
            a.addressId = source.readString();
            a.address = source.readString();
            a.addressText = source.readString();
            a.addressLine = source.readString();
            a.addressLine1 = source.readString();
            a.fullAddress = source.readString();
            a.addressTypeCode = source.readString();
            a.mailingAddress = source.readString();
            a.mailingId = source.readString();
            a.premiseNumber = source.readString();
            a.zipCode = source.readString();
            a.email = source.readString();
            a.mobileNumber = source.readString();
            a.fullName = source.readString();
            a.consumerName = source.readString();
            a.customerName = source.readString();
            a.name = source.readString();
            a.nickname = source.readString();
            a.nickName = source.readString();
            a.accountName = source.readString();
            a.billDelivery = source.readString();
            a.billDeliveryMethod = source.readString();
            a.deliveryMethod = source.readString();
            a.enrollMessage = source.readString();
            a.utilityType = source.readString();
            a.accountTypeCode = source.readString();
            a.typeCode = source.readString();
            a.serviceTypeCode = source.readString();
            a.serviceTypeId = source.readString();
            a.accountStatus = source.readString();
            a.status = source.readString();
            a.statusDate = source.readString();
            a.concessionStatus = source.readString();
            a.connectionStatus = source.readString();
            a.connectionType = source.readString();
            a.connectedLoad = source.readString();
            a.sanctionedLoad = source.readString();
            a.category = source.readString();
            a.controlId = source.readString();
            a.phase = source.readString();
            a.office = source.readString();
            a.supplyDate = source.readString();
            a.roleName = source.readString();
            a.meterNumber = source.readString();
            a.meterType = source.readString();
            a.planDetails = source.readString();
            a.isDefault = source.readInt() == 1;
            a.defaultAddress = source.readInt() == 1;
            a.paperless = source.readInt() == 1;
            a.paperlessEnrolled = source.readInt() == 1;
            a.isSelected = source.readInt() == 1;
            a.selected = source.readInt() == 1;
            a.accountType = source.readInt();
            a.customerType = source.readInt();
            a.addressType = source.readInt();
            a.paperlessEligible = source.readInt();
            return a;
        }

        @Override
        public ServiceAddress[] newArray(int size) {
            return new ServiceAddress[size];
        }
    }
}
