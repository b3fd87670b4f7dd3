package com.pelnelio.scm.module.login.view;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.dashboard.view.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /** Account number, phone, Sign in, then the code: the dashboard opens with the session the server gave. */
    @Test
    public void signInOpensTheDashboard() throws Exception {
        SignedIn.user();
        assertEquals(DashboardActivity.class.getName(), SignedIn.dashboard.getComponent().getClassName());
        assertFalse(SharedUser.getSessionToken().isEmpty());
        assertEquals(SignedIn.account, SharedUser.getLoginData().accountNumber);
    }
}
