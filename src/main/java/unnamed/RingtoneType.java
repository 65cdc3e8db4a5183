/*
 * Maps numeric ringtone codes to media paths. Codes 200 and 201 point to bundled raw sounds, and
 * any other code points to the system default notification sound.
 */
package unnamed;

import android.media.RingtoneManager;

import com.tuyasmart.stencil.component.media.IMediaResource;

public enum RingtoneType implements IMediaResource {
    COMMON(100),
    HANGUP(200),
    CALL(201);
    
    public int type;
    public String medialFile;

    RingtoneType(int i) {
        this.type = i;
        // Paths are built once, when the enum class loads, so the app context must be reachable by
        // then.
        switch (this.type) {
            case 200:
                this.medialFile = "android.resource://" + ServiceLocator.getAppContext().getPackageName() + "/" + R.raw.hangup;
                return;
            case 201:
                this.medialFile = "android.resource://" + ServiceLocator.getAppContext().getPackageName() + "/" + R.raw.call;
                return;
            default:
                this.medialFile = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString();
                return;
        }
    }

    /**
     * Unknown codes fall back to COMMON. For example, to(201) gives CALL and to(7) gives COMMON.
     */
    public static RingtoneType to(int i) {
        for (RingtoneType ringtoneType : values()) {
            if (ringtoneType.type == i) {
                return ringtoneType;
            }
        }
        return COMMON;
    }

    @Override
    public String getMediaResourcePath() {
        return this.medialFile;
    }
}
