/*
 * Holds the fields of a push notification and makes them Parcelable by hand, so they can be passed
 * in an Intent or Bundle. A Parcel carries no field names, so writeToParcel and createFromParcel
 * must handle the same twelve fields in the same order and with the same types. If one side is
 * reordered without the other, every later value shifts into the wrong field or is read as the
 * wrong type.
 */
package app.push

import android.os.Parcel
import android.os.Parcelable

data class PushMessage(
    val description: String,
    val imageUrl: String,
    val no: Long,
    val requestKey: String,
    val title: String,
    val deviceId: String,
    val landingUrl: String,
    val landingId: Long,
    val publisher: String,
    val appVersion: String,
    val notificationType: String,
    val platform: String
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeLong(no)
        dest.writeString(requestKey)
        dest.writeString(title)
        dest.writeString(deviceId)
        dest.writeString(landingUrl)
        dest.writeLong(landingId)
        dest.writeString(publisher)
        dest.writeString(appVersion)
        dest.writeString(notificationType)
        dest.writeString(platform)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unmarshalling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushMessage> {
            override fun createFromParcel(source: Parcel): PushMessage {
                // readString returns null for a string written as null, and the !! assertions then
                // throw, so every string field must be present in the Parcel.
                return PushMessage(
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            // Required by Parcelable.Creator for array unmarshalling; every slot starts null.
            override fun newArray(size: Int): Array<PushMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
