/*
 * Base for model objects identified by a comparable id: equality, hashing and ordering all use the
 * id alone, and toString renders the object as JSON. Subclasses move their fields through an
 * Android Parcel with the protected helpers, which store nulls as 0 or an empty string, so fields
 * must be read back in the same order they were written.
 */
package to.done.support;

import android.os.Parcel;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Date;

public abstract class Core<I extends Comparable<? super I>, T> implements Serializable, Comparable<Core<I, T>> {
    private I id;

    public I getId() {
        return id;
    }

    public void setId(I id) {
        this.id = id;
    }

    /**
     * Transient, so it is not serialized; getGson builds a new one on first use, including after
     * deserialization.
     */
    private transient Gson gson;

    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }

        return gson;
    }

    protected void setGson(Gson gson) {
        this.gson = gson;
    }

    protected boolean readBoolean(Parcel _in) {
        return _in.readByte() != 0;
    }

    // A stored time of 0 marks a null date (see writeDate)
    protected Date readDate(Parcel _in) {
        long time = _in.readLong();
        // A negative time, such as a date before 1970, also reads back as null.
        return time > 0 ? new Date(time) : null;
    }

    // An empty string marks a null value (see writeString)
    protected String readString(Parcel _in) {
        String value = _in.readString();
        return "".equals(value) ? null : value;
    }

    /**
     * A null Long, Integer or Double is written as 0, so it reads back as 0, not null.
     */
    protected Long readLong(Parcel _in) {
        return _in.readLong();
    }

    protected Integer readInt(Parcel _in) {
        return _in.readInt();
    }

    protected Double readDouble(Parcel _in) {
        return _in.readDouble();
    }

    protected void writeString(Parcel _out, String entity) {
        _out.writeString(entity != null ? entity : "");
    }

    protected void writeLong(Parcel _out, Long value) {
        _out.writeLong(value != null ? value : 0);
    }

    protected void writeInt(Parcel _out, Integer value) {
        _out.writeInt(value != null ? value : 0);
    }

    protected void writeDouble(Parcel _out, Double value) {
        _out.writeDouble(value != null ? value : 0);
    }

    protected void writeDate(Parcel _out, Date date) {
        _out.writeLong(date != null ? date.getTime() : 0);
    }

    protected void writeBoolean(Parcel _out, boolean bool) {
        _out.writeByte((byte) (bool ? 1 : 0));
    }

    @Override
    public int compareTo(@NonNull Core<I, T> that) {
        // Both ids must be non-null, or this throws NullPointerException.
        return this.getId().compareTo(that.getId());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Classes must match exactly, so objects of two different subclasses are never equal even
        // when their ids are the same.
        if (o == null || getClass() != o.getClass()) return false;

        Core<?, ?> core = (Core<?, ?>) o;

        return id != null ? id.equals(core.id) : core.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return getGson().toJson(this);
    }
}
