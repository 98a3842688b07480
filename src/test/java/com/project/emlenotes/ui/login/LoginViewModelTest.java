/*
 * Calls LoginViewModel.login directly and reads its result LiveData. That LiveData holds an
 * Integer code when a field check fails, or the server's APIResponse otherwise. assertEquals on 2
 * versus "2" tells a local refusal from a server status.
 */
package com.project.emlenotes.ui.login;

import static org.junit.Assert.assertEquals;

import com.project.emlenotes.AppTest;
import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.data.login.LoginModel;

import org.junit.Test;

public class LoginViewModelTest extends AppTest {

    private Object login(String email, String password) {
        LoginViewModel viewModel = new LoginViewModel();
        LoginModel model = new LoginModel();
        model.setEmail(email);
        model.setPassword(password);
        // Clears the earlier value so the wait below sees only this call's result.
        viewModel.mutableLiveData.setValue(null);
        viewModel.login("device-1", "1", 1, model);
        waitFor("the login result", () -> viewModel.mutableLiveData.getValue() != null);
        return viewModel.mutableLiveData.getValue();
    }

    @Test
    public void fieldChecksStopBeforeTheServer() {
        // Codes 1, 2 and 3 are for an empty email, a malformed email and a blank password. The
        // password "   " counts as blank because it holds only spaces.
        assertEquals(1, login("", "x"));
        assertEquals(2, login("not-an-email", "x"));
        assertEquals(3, login("sara@emle.test", "   "));
    }

    @Test
    public void ordinaryAddressesReachTheServer() {
        // Subdomains, digits, hyphens and mixed case pass the local check and reach the server,
        // which answers status "2" for these unknown emails. "sara@emle" has no dot part, so it
        // fails locally with Integer 2.
        assertEquals("2", ((APIResponse) login("nobody@mail.emle.test", "x")).getStatus());
        assertEquals("2", ((APIResponse) login("nobody@emle2.test", "x")).getStatus());
        assertEquals("2", ((APIResponse) login("nobody@emle-notes.test", "x")).getStatus());
        assertEquals("2", ((APIResponse) login("nobody@EMLE.Test", "x")).getStatus());
        assertEquals(2, login("sara@emle", "x"));
    }

    @Test
    public void rightPasswordOpensASession() {
        // Status "1" is success; the response carries the email, the name and a 32-character
        // session.
        APIResponse response = (APIResponse) login("sara@emle.test", "sara-pass-1");
        assertEquals("1", response.getStatus());
        assertEquals("sara@emle.test", response.getEmail());
        assertEquals("Sara Adel", response.getName());
        assertEquals(32, response.getSession().length());
    }

    @Test
    public void wrongPasswordAndUnknownEmailAreRefused() {
        // The server gives "3" for a wrong password and "2" for an unknown email.
        assertEquals("3", ((APIResponse) login("sara@emle.test", "wrong")).getStatus());
        assertEquals("2", ((APIResponse) login("nobody@emle.test", "x")).getStatus());
    }
}
