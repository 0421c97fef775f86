/*
 * Pins down a Core contract in which the id is set with setId after construction rather than
 * reported by the subclass. Equality, hashing, ordering and JSON all follow the current id, and
 * the Parcel helpers keep the same null rules. Item and Other declare no id of their own.
 */
package to.done.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    static class Item extends Core<Long, Item> {
        String name = "plain";
    }

    static class Other extends Core<Long, Other> {
    }

    /**
     * Sets the id right after construction, since Item has no constructor that takes one.
     */
    private static Item item(Long id) {
        Item item = new Item();
        item.setId(id);
        return item;
    }

    @Test
    public void setIdDrivesIdentity() {
        Item item = item(1L);
        Item same = item(2L);
        assertNotEquals(item, same);
        // Changing the id after construction changes equality, so the item with id 2 becomes equal
        // to the one with id 1 here.
        same.setId(1L);
        assertEquals(item, same);
        assertEquals(item.hashCode(), same.hashCode());
        assertEquals(0, item.compareTo(same));
        assertTrue(item.compareTo(item(2L)) < 0);
        Other other = new Other();
        other.setId(1L);
        // Both have id 1 but their classes differ, so they are not equal.
        assertNotEquals(item, other);
    }

    @Test
    public void toStringGivesTheItemsJson() {
        Item item = item(4L);
        // The item's own field comes first and the id, held by Core, comes last.
        assertEquals("{\"name\":\"plain\",\"id\":4}", item.toString());
        assertEquals("{\"name\":\"plain\",\"id\":4}", item.toString());
    }

    @Test
    public void parcelHelpersRoundTripWithTheirNullConventions() {
        Item item = item(1L);
        Parcel parcel = Parcel.obtain();
        item.writeString(parcel, null);
        item.writeString(parcel, "text");
        item.writeDate(parcel, null);
        item.writeDate(parcel, new Date(5000));
        item.writeLong(parcel, null);
        item.writeLong(parcel, 7L);
        item.writeInt(parcel, null);
        item.writeInt(parcel, 8);
        item.writeDouble(parcel, null);
        item.writeDouble(parcel, 1.5);
        item.writeBoolean(parcel, true);
        item.writeBoolean(parcel, false);
        // Reading starts again from the beginning, in write order.
        parcel.setDataPosition(0);

        assertNull(item.readString(parcel));
        assertEquals("text", item.readString(parcel));
        assertNull(item.readDate(parcel));
        assertEquals(new Date(5000), item.readDate(parcel));
        // Null boxed numbers read back as 0, while null strings and dates read back as null.
        assertEquals(Long.valueOf(0), item.readLong(parcel));
        assertEquals(Long.valueOf(7), item.readLong(parcel));
        assertEquals(Integer.valueOf(0), item.readInt(parcel));
        assertEquals(Integer.valueOf(8), item.readInt(parcel));
        assertEquals(Double.valueOf(0), item.readDouble(parcel));
        assertEquals(Double.valueOf(1.5), item.readDouble(parcel));
        assertTrue(item.readBoolean(parcel));
        assertFalse(item.readBoolean(parcel));
        parcel.recycle();
    }
}
