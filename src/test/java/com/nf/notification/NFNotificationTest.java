/*
 * Checks the event bus and NFEvent directly, without a host. A private handler subscribed twice
 * runs once and its return value comes back from Push. NFEvent reads its arguments by index, with
 * defaults past the end.
 */
package com.nf.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.nf.event.NFEvent;

import org.junit.Test;

public class NFNotificationTest {
    private NFEvent mHeard;
    private int mCalls = 0;

    @SuppressWarnings("unused")
    private Object onTest(NFEvent event) {
        mHeard = event;
        mCalls++;
        // Returning the argument count lets the test see Push pass on the handler's value: three
        // args give "answer 3".
        return "answer " + event.getCount();
    }

    @Test
    public void pushHandsTheSubscribedPrivateMethodAnEventAndReturnsItsValue() {
        NFNotification.Subscribe("NFNotificationTest", this, "onTest");
        NFNotification.Subscribe("NFNotificationTest", this, "onTest");
        assertEquals("answer 3", NFNotification.Push("NFNotificationTest", "kind", 7, "two", null));
        assertEquals(1, mCalls);
        assertEquals("NFNotificationTest", mHeard.mEventId);
        assertEquals("kind", mHeard.mType);
        assertEquals(7, mHeard.getInt(0));
        assertEquals("two", mHeard.getString(1));
        assertNull(mHeard.getObject(2));

        // A name with no handlers gives null without calling anything.
        assertNull(NFNotification.Push("NFNotificationTest.nobody", "kind", 1));
    }

    @Test
    public void eventKeepsItsSingleObjectAndReadsPastTheEndAsZeroEmptyOrNull() {
        StringBuilder data = new StringBuilder("data");
        // A single argument is kept as the same object and read back with getObject().
        assertSame(data, new NFEvent("name", "type", data).getObject());

        NFEvent event = new NFEvent("name", "type", 1, "2");
        assertEquals(2, event.getCount());
        assertEquals(2, event.getInt(1));
        // Index 2 is past the two args, so the int read gives 0, the string read gives empty and
        // the object read gives null.
        assertEquals(0, event.getInt(2));
        assertEquals("", event.getString(2));
        assertNull(event.getObject(2));
    }
}
