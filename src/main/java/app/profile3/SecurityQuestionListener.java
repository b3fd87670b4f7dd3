/*
 * Copies the question picked in the security-question dialog into the fragment's profile and
 * refreshes the matching row. isPrimary chooses between the first and second set of question
 * fields. With no profile loaded the fields are skipped but the row is still updated.
 */
package app.profile3;

import profile.UserDetail;

public final class SecurityQuestionListener implements SecurityQuestionDialog.OnAnswerSelectedListener {

    public final MyProfileFragment fragment;

    @Override
    public final void onSelected(boolean isPrimary, int securityQuestionId, String hintsAns, String securityQuestion) {
        if (isPrimary) {
            UserDetail userDetail = this.fragment.profile;
            if (userDetail != null) {
                userDetail.securityQuestionId = securityQuestionId;
            }
            if (userDetail != null) {
                userDetail.hintsAns = hintsAns;
            }
            if (userDetail != null) {
                userDetail.securityQuestion = securityQuestion;
            }
        } else {
            UserDetail userDetail = this.fragment.profile;
            if (userDetail != null) {
                userDetail.securityQuestionId2 = securityQuestionId;
            }
            if (userDetail != null) {
                userDetail.hintsAns2 = hintsAns;
            }
            if (userDetail != null) {
                userDetail.securityQuestion2 = securityQuestion;
            }
        }
        MyProfileFragment myProfileFragment = this.fragment;
        // 8 and 9 are the input types AccountActionListener used to open the dialog, so the tapped
        // row is the one updated, with the question text as its new value.
        int inputType = isPrimary ? 8 : 9;
        MyProfileFragment.Companion companion = MyProfileFragment.Companion;
        myProfileFragment.updateListItem(securityQuestion, inputType, "");
    }

    public SecurityQuestionListener(MyProfileFragment myProfileFragment) {
        this.fragment = myProfileFragment;
    }
}
