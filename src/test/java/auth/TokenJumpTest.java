/*
 * Calls TokenJump.token2Jump with three callbacks that each record their name, and checks which
 * one runs for each token and VIP state held in AppSettings.
 */
package auth;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.AppSettings;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class TokenJumpTest {
    private final List<String> outcomes = new ArrayList<>();

    /**
     * Wipes every setting before each test, so a token or VIP value left by an earlier test cannot
     * change which callback runs.
     */
    @Before
    public void loggedOut() {
        AppSettings.clearAll();
    }

    private void jump() {
        TokenJump.token2Jump(new Fragment(),
                () -> { outcomes.add("success"); return Unit.INSTANCE; },
                () -> { outcomes.add("outOfMemberTime"); return Unit.INSTANCE; },
                () -> { outcomes.add("notLogin"); return Unit.INSTANCE; });
    }

    @Test
    public void withoutATokenTheUserIsNotLoggedIn() {
        // A VIP value is set here but no token, and the not-logged-in callback still runs.
        AppSettings.setVip("1");
        jump();
        assertEquals(List.of("notLogin"), outcomes);
    }

    @Test
    public void aLoggedInUserWithoutMembershipIsOutOfMemberTime() {
        AppSettings.setToken("token-1");
        jump();
        assertEquals(List.of("outOfMemberTime"), outcomes);
    }

    @Test
    public void aLoggedInMemberGoesOn() {
        AppSettings.setToken("token-1");
        AppSettings.setVip("2");
        jump();
        assertEquals(List.of("success"), outcomes);
    }
}
