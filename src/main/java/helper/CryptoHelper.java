package helper;

import java.util.ArrayList;
import java.util.List;

import app.mailbox.MessageCategory;

/**
 * Store of the inbox's message categories: those offered in the message filter, gathered from the
 * loaded messages (their PlaceHolderId and PlaceHolderName), and those chosen in the filter, whose
 * ids the inbox sends as "PlaceHolderIDs".
 */
public final class CryptoHelper {
    /**
     * Both lists are static, so they live as long as the process. Every access is synchronized on
     * the class.
     */
    private static final ArrayList<MessageCategory> categories = new ArrayList<>();
    private static final ArrayList<MessageCategory> savedValues = new ArrayList<>();

    private CryptoHelper() {
    }

    /** Keeps a category seen on a loaded message once per id; a message without one (-1) adds nothing. */
    public static synchronized void addCategory(int categoryId, String label) {
        if (categoryId == -1) {
            return;
        }
        // This is a linear scan, and the first label seen for an id wins. A later, different label
        // for the same id is dropped.
        for (MessageCategory category : categories) {
            if (category.categoryId == categoryId) {
                return;
            }
        }
        // A null label is stored as an empty string.
        categories.add(new MessageCategory(categoryId, label != null ? label : "", false));
    }

    /** The categories offered in the filter, in the order they were first seen. */
    public static synchronized ArrayList<MessageCategory> getCategories() {
        // Callers get a copy of the list and may change it freely. The MessageCategory objects
        // inside are the same ones.
        return new ArrayList<>(categories);
    }

    /** The categories chosen in the filter; empty until the filter is applied. */
    public static synchronized ArrayList<MessageCategory> getSavedValues() {
        return new ArrayList<>(savedValues);
    }

    public static synchronized void setSavedValues(List<MessageCategory> chosen) {
        // This replaces the whole selection, and an empty list clears it. A null list throws only
        // after the old selection is already gone.
        savedValues.clear();
        savedValues.addAll(chosen);
    }
}
