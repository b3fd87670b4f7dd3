/*
 * Handles a passed form validation on the billing queries screen by taking one of two submission
 * paths. With at least one attachment, it checks the first attachment's size and name length and
 * shows an alert, stopping there, if either limit is exceeded. Otherwise it builds the attachment
 * XML and uploads the file through the view model. With no attachments, it assembles a template
 * XML from the login profile, the selected account and the subject and comment inputs, stores it
 * on the fragment and submits the query through the view model.
 */
package app.billing5;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.account.UtilityAccount;
import app.account.model.InputItem;
import app.address.ServiceAddressHelper;
import kotlin.collections.CollectionsKt;
import app.maintenance.UserProfile;
import app.password.FormValidator;
import app.profile.ProfileUtils;
import app.model2.ResourceStrings;
import app.util2.ScmAlertDialog;
import billing2.BillingQueryViewModel;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class AttachmentSubmitCallback implements FormValidator.ValidationCallback {

    @NonNull
    public final BillingQueriesFragment fragment;

    public AttachmentSubmitCallback(@NonNull BillingQueriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValid(List<String> emptyFields) {
        BillingQueriesFragment bf = fragment;
        // An empty attachment list sends the query directly; only a non-empty list goes through
        // the checks and upload.
        if (bf.attachments.size() > 0) {
            // The limits are checked in order, size before name length, and at most one alert is
            // shown. Example: a first attachment of size 6,000,000 shows the size alert even if
            // its name is also too long.
            if (bf.attachments.get(0).size > 5000000.0f) {
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                String message = ResourceStrings.getResourceText(R.string.ML_Attach_Size_Exceeds);
                FragmentActivity act = bf.requireActivity();
                Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
                ScmAlertDialog.DialogHelper.success$default(
                        dialogHelper, message, act, null, null, null, null, null, null, null, 0, 0, 0, 0, 0,
                        262140);
            } else if (bf.attachments.get(0).name.length() > 60) {
                // Reached for names of 61 characters or more when the size is within the limit.
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                String message = ResourceStrings.getResourceText(R.string.ML_Attachment_Max_Length);
                FragmentActivity act = bf.requireActivity();
                Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
                ScmAlertDialog.DialogHelper.success$default(
                        dialogHelper, message, act, null, null, null, null, null, null, null, 0, 0, 0, 0, 0,
                        262140);
            } else {
                bf.hideLoader();
                // The XML is stored on the fragment with attachmentName placed between fixed tag
                // fragments.
                bf.attachmentXml = ProfileUtils.appendStrings(
                        new StringBuilder(
                                "<DynamicAttachments><Attachment><AttachmentPath></AttachmentPath><AttachmentName>+"),
                        bf.attachmentName, "+</AttachmentName><AttachmentType></AttachmentType></Attachment></DynamicAttachments>"
                );
                BillingQueryViewModel viewModel = bf.viewModel;
                if (viewModel != null) {
                    // Uploads the file at the path of the last entry in the attachment list.
                    viewModel.uploadAttachment(new File(
                            CollectionsKt.last(bf.attachments).path));
                } else {
                    // throwUninitializedPropertyAccessException always throws, so viewModel must
                    // be set before validation succeeds; the throw after it only ends the branch.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        } else {
            // Each response value is appended between fixed tag pieces. A missing profile, account
            // or input is appended by StringBuilder as the text null.
            StringBuilder builder = new StringBuilder("<TemplateResponse><Template><TemplateTypeID>252</TemplateTypeID>" +
                    "<IsParent>1</IsParent><ResponseDetail><Response><TCollectionID>1078</TCollectionID>" +
                    "<TCollectionValue>");
            UserProfile loginData = SharedUser.getLoginData();
            builder.append(loginData != null ? loginData.loginName : null)
                    .append("</TCollectionValue></Response><Response><TCollectionID>1080</TCollectionID>" +
                            "<TCollectionValue>");
            UserProfile loginData2 = SharedUser.getLoginData();
            builder.append(loginData2 != null ? loginData2.mobileNumber : null)
                    .append("</TCollectionValue></Response><Response><TCollectionID>1079</TCollectionID>" +
                            "<TCollectionValue>");
            UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
            builder.append(account != null ? account.getUtilityAccountNumber() : null)
                    .append("</TCollectionValue></Response><Response><TCollectionID>1081</TCollectionID>" +
                            "<TCollectionValue>");
            InputItem subjectInput = bf.subjectInput;
            builder.append(subjectInput != null ? (Object) subjectInput.getText() : (Object) null)
                    .append("</TCollectionValue></Response><Response><TCollectionID>1083</TCollectionID>" +
                            "<TCollectionValue>");
            InputItem commentsInput = bf.commentsInput;
            // The finished template is kept in billingInfo and then read back below as the request
            // body.
            bf.billingInfo = builder.append(commentsInput != null ? (Object) commentsInput.getText() : (Object) null)
                    .append("</TCollectionValue></Response></ResponseDetail></Template></TemplateResponse>").toString();

            bf.hideLoader();
            BillingQueryViewModel viewModel = bf.viewModel;
            if (viewModel != null) {
                InputItem subjectItem = bf.subjectInput;
                // String.valueOf turns a missing input into the text null rather than failing.
                String subject = String.valueOf(subjectItem != null ? subjectItem.getText() : null);
                InputItem commentItem = bf.commentsInput;
                String comment = String.valueOf(commentItem != null ? commentItem.getText() : null);
                String body = bf.billingInfo;
                // billingInfo was assigned a built string just above, so this check passes.
                Intrinsics.checkNotNull(body);
                viewModel.submitBillingQuery(subject, comment, "", "", body);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    /**
     * Nothing is submitted when validation fails.
     */
    @Override
    public void onInvalid(List<String> failedFields) {
    }
}
