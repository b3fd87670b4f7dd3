package app.payment.api;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.payment2.WalletData;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;


import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the top-level Wallets array into an ArrayList of WalletData, in array order, and returns
 * it as a Success. When no parsed wallet has isDefault set, one wallet is chosen as the default by
 * its id. An exception inside the try becomes the ProfileUtils.errorResult fallback.
 */
public final class WalletDetailsParser extends FunctionReference implements Function1 {
    public WalletDetailsParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parseWalletDetailsResponse",
                "parseWalletDetailsResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "p0");
        ((PaymentApi) this.receiver).getClass();
        ArrayList arrayList = new ArrayList();
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            JSONArray wallets = jSONObject.optJSONArray("Wallets");
            // A missing Wallets key gives an empty array, so the result is a Success holding an
            // empty list.
            if (wallets == null) {
                wallets = new JSONArray();
            }
            int length = wallets.length();
            for (int i = 0; i < length; i++) {
                arrayList.add(WalletData.FACTORY.parseWalletData(wallets.optJSONObject(i)));
            }
            boolean isEmpty = arrayList.isEmpty();
            Iterator iterator = arrayList.iterator();
            boolean hasDefault = false;
            // The scan does not stop at the first default it finds; only whether any wallet has
            // isDefault true matters.
            if (!isEmpty) {
                while (iterator.hasNext()) {
                    if (((WalletData) iterator.next()).isDefault) {
                        hasDefault = true;
                    }
                }
            }
            // Without a default wallet, the TATAEZWALLET entry becomes the default.
            Iterator walletIterator = arrayList.iterator();
            int walletIndex = 0;
            while (true) {
                // Running off the end means no walletId matched case-insensitively, which -1
                // records.
                if (!walletIterator.hasNext()) {
                    walletIndex = -1;
                    break;
                }
                if (StringsKt.equals(((WalletData) walletIterator.next()).walletId, "TATAEZWALLET", true)) {
                    break;
                }
                walletIndex++;
            }
            // e.g. wallets A (isDefault false) and B (matching id, isDefault false) give
            // walletIndex 1, and B becomes the default; if A were already default, nothing
            // changes, and only the first match is ever marked.
            if (!hasDefault && walletIndex != -1) {
                ((WalletData) arrayList.get(walletIndex)).isDefault = true;
            }
            return new ApiResult.Success<>(arrayList);
        } catch (Exception exception) {
            return ProfileUtils.errorResult(exception, "Some Error Occurred");
        }
    }
}
