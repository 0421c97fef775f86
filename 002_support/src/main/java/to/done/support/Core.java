/*
 * Gives identified entities equality, hashing and ordering that depend only on the id returned by
 * getUid(), plus JSON text for toString. The Parcel helpers write nulls as sentinels (empty
 * string, 0) and the matching read helpers turn some sentinels back into null. Reads must follow
 * the same order and types as the writes, because a Parcel is read sequentially.
 */
package to.done.support;

import android.os.Parcel;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.util.Date;

import to.done.support.annotation.AnnotationExclusionStrategy;
import to.done.support.annotation.Exclude;

public abstract class Core<I extends Comparable<? super I>, T> implements Serializable, Comparable<Core<I,T>> {

	// ------------------------------------------------
	// Fields
	// ------------------------------------------------

    @Exclude
    private transient Gson gson;

    /**
     * Built on first use, so a Gson supplied through setGson takes its place. Transient fields,
     * including this cache itself, are left out of the JSON.
     */
    private Gson getGson() {
        if (gson == null)
            gson = new GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                    .setExclusionStrategies(new AnnotationExclusionStrategy())
                    .create();

        return gson;
    }

    protected void setGson(Gson gson) {
        this.gson = gson;
    }

	// ------------------------------------------------
	// Core methods
	// ------------------------------------------------

    public abstract I getUid();

    // ------------------------------------------------
    // Methods for parcelable classes
    // ------------------------------------------------

    protected boolean readBoolean(Parcel in) {
        // Pairs with writeBoolean, which writes 1 for true and 0 for false.
        return in.readByte() != 0;
    }

    protected Date readDate(Parcel in) {
        long time = in.readLong();
        // A null date was written as 0, so 0 reads back as null. Any time at or before the epoch,
        // such as -1000, also reads back as null.
        return time > 0 ? new Date(time) : null;
    }

    protected String readString(Parcel in) {
        String value = in.readString();
        // A null string was written as "", so a real empty string also reads back as null.
        return value.equals("") ? null : value;
    }

    protected Long readLong(Parcel in) {
        return in.readLong();
    }

    protected Integer readInt(Parcel in) {
        return in.readInt();
    }

    protected Double readDouble(Parcel in) {
        return in.readDouble();
    }

    protected void writeString(Parcel out, String entity) {
        out.writeString(entity != null ? entity : "");
    }

    protected void writeLong(Parcel out, Long value) {
        // A null is written as 0, so readLong returns 0 and cannot tell null from zero.
        out.writeLong(value != null ? value : 0);
    }

    protected void writeInt(Parcel out, Integer entity) {
        out.writeInt(entity != null ? entity : 0);
    }

    protected void writeDouble(Parcel out, Double entity) {
        out.writeDouble(entity != null ? entity : 0);
    }

    protected void writeDate(Parcel out, Date date) {
        out.writeLong(date != null ? date.getTime() : 0);
    }

    protected void writeBoolean(Parcel out, boolean val) {
        out.writeByte((byte)(val ? 1:0));
    }

    // ------------------------------------------------
    // Overrides
    // ------------------------------------------------

    public int compareTo(@NonNull Core<I,T> that) {
        return this.getUid().compareTo(that.getUid());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Core<?,?> core = (Core<?,?>)o;
        // Objects of different runtime classes are never equal, even with the same id. Two objects
        // with null ids are equal.
        return getUid() != null ? getUid().equals(core.getUid()) : core.getUid() == null;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, which keeps it consistent with equals.
        return getUid() != null ? getUid().hashCode() : 0;
    }

    @Override
    public String toString() {
        return getGson().toJson(this);
    }
}
