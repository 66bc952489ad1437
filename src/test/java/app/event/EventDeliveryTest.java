/*
 * Checks that events sent through ChannelKt reach a receiver bound to a lifecycle, but only for
 * the event's own type, and not once that lifecycle is destroyed. Screen is a LifecycleOwner set
 * to RESUMED that registers for VipStatusEvent and records each status it gets. Sender sends one
 * VipStatusEvent and one LogOffEvent. Each test idles the main looper before asserting, so queued
 * deliveries have run.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.drake.channel.ChannelKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventDeliveryTest {

    static class Screen implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        final List<String> statuses = new ArrayList<>();

        Screen() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
            // The empty array means no tags. The three-argument lambda is the Kotlin suspend
            // function seen from Java, so it must return Unit.INSTANCE.
            ChannelKt.receiveEvent(this, VipStatusEvent.class, new String[0], (scope, event, continuation) -> {
                statuses.add(event.getStatus());
                return Unit.INSTANCE;
            });
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    static class Sender {
        void activated() {
            ChannelKt.sendEvent(new VipStatusEvent("1"));
            // Nothing here receives LogOffEvent, so it shows that other event types are not
            // delivered.
            ChannelKt.sendEvent(new LogOffEvent());
        }
    }

    @Test
    public void sentEventReachesReceiverOfItsType() {
        Screen screen = new Screen();
        new Sender().activated();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one entry: the status of the VipStatusEvent.
        assertEquals(Collections.singletonList("1"), screen.statuses);
    }

    @Test
    public void destroyedReceiverGetsNothing() {
        Screen screen = new Screen();
        // Destroyed before anything is sent, so the receiver bound to this lifecycle gets neither
        // event.
        screen.registry.setCurrentState(Lifecycle.State.DESTROYED);
        new Sender().activated();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), screen.statuses);
    }
}
