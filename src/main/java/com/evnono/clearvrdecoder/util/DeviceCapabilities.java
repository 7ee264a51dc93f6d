package com.evnono.clearvrdecoder.util;

import android.support.annotation.Nullable;
import android.util.Pair;

import java.util.ArrayList;
import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Store the decoder capabilities of a particular Android device
 */
public final class DeviceCapabilities {
    String name; // The maker, company or model name
    String description; // Optional description
    String[] knownDevices; // List of known devices (ideally model names) that this description applies to. Can be null
    /**
     * When this is false, every lookup finds nothing: null, false, (0,0) or an empty list.
     */
    boolean appliesToCurrentDevice; // Whether this DeviceCapabilities is applicable to the current device.
    ArrayList<DecoderCapability> decoderCapabilityList;

    /**
     * Creates the capabilities description of a device
     *
     * @param name                 The company or model name 
     * @param description          Extra decorative data
     * @param knownDevices         List of known devices (ideally model names) that this description applies to. Can be null
     * @param appliesToCurrentDevice Whether this DeviceCapabilities is applicable to the current device 
     * @param decoderCapabilityList List of unique decoder capabilities, null if the device is blacklisted
     */
    public DeviceCapabilities(String name,
                              String description,
                              String[] knownDevices,
                              boolean appliesToCurrentDevice,
                              ArrayList<DecoderCapability> decoderCapabilityList) {
        this.name = name;
        this.description = description;
        this.knownDevices = knownDevices;
        this.appliesToCurrentDevice = appliesToCurrentDevice;
        this.decoderCapabilityList = decoderCapabilityList;
    }

    /**
     * Convenience method to perform comparison-based lookup
     */
    @Nullable
    public MediaCodecCapabilities.VideoLevel getMaxDecoderVideoLevelByMimetypeProfileAndFlags(String mimetype, MediaCodecCapabilities.VideoProfile profile, EnumSet<MediaCodecCapabilities.DecoderFlags> flags) {
        // This returns the level of the first matching entry in list order. A stored profile id of
        // Integer.MAX_VALUE matches any requested profile. profile must be non-null.
        if (this.appliesToCurrentDevice && !this.getIsBlackListed()) {
            for (DecoderCapability decoderCapability : this.decoderCapabilityList) {
                if (decoderCapability.mimetype.equals(mimetype) && (decoderCapability.videoProfile.getId() == profile.getId() || decoderCapability.videoProfile.getId() == Integer.MAX_VALUE)) {
                    if (MediaCodecCapabilities.containEqualDecoderFlagsIgnoreBreatherFlag(decoderCapability.flags, flags)) {
                        return decoderCapability.maxDecoderVideoLevel;
                    }
                }
            }
        }
        return null;
    }

    public String getName() { return this.name; }

    public String getDescription() { return this.description; }

    /**
     * Whether this device is blacklisted, i.e. has no decoder capability list
     */
    public boolean getIsBlackListed() { return this.decoderCapabilityList == null; }

    /**
     * Retrieves the decoder capabilities for a particular device 
     */
    public String getCapabilitiesAsString() {
        StringBuilder sb = new StringBuilder();
        // A blacklisted device has no list to count, so a fixed text replaces the entries.
        if(this.getIsBlackListed()) {
            sb.append(String.format("Name: %s\nDescription: %s\nApplicable: %s\nCapabilities: this device is blacklisted\n",
                    this.name, this.description, this.appliesToCurrentDevice));
        } else {
            sb.append(String.format("Name: %s\nDescription: %s\nApplicable: %s\nCapabilities: %d\n",
                    this.name, this.description, this.appliesToCurrentDevice, this.decoderCapabilityList.size()));
            for(DecoderCapability decoderCapability: this.decoderCapabilityList) {
                sb.append(decoderCapability.getCapabilityAsString());
            }
        }
        return sb.toString();
    }

    /**
     * Convenience method to perform lookup
     */
    public boolean getIsMimetypeSupported(String mimetype) {
        if (this.appliesToCurrentDevice && !this.getIsBlackListed()) {
            for (DecoderCapability decoderCapability : this.decoderCapabilityList) {
                if (decoderCapability.mimetype.equals(mimetype)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Convenience method to perform lookup 
     */
    public boolean getIsProfileSupportedByMimetype(String mimetype, MediaCodecCapabilities.VideoProfile profile) {
        if (this.appliesToCurrentDevice && !this.getIsBlackListed()) {
            for (DecoderCapability decoderCapability : this.decoderCapabilityList) {
                // Only exact profile ids match here. Integer.MAX_VALUE gets no wildcard treatment.
                if (decoderCapability.mimetype.equals(mimetype) && decoderCapability.videoProfile.getId() == profile.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Convenience method to perform lookup. Returns (0,0) in case of failure 
     */
    public Pair<Integer, Integer> getMaxWidthAndHeightByMimetype(String mimetype) {
        if (this.appliesToCurrentDevice && !this.getIsBlackListed()) {
            for (DecoderCapability decoderCapability : this.decoderCapabilityList) {
                if (decoderCapability.mimetype.equals(mimetype)) {
                    // This returns the first entry for the mimetype, whatever its profile or
                    // flags. The Pair is the stored instance.
                    return decoderCapability.maxDimensions;
                }
            }
        }
        // A new (0,0) is also returned when the device does not apply or is blacklisted.
        return new Pair<>(0, 0);
    }

    /**
     * Convenience method to perform lookup
     */
    public ArrayList<DecoderCapability> getDecoderCapabilities() {
        // This returns the stored list itself, not a copy. The blacklist is not checked, so an
        // applicable blacklisted device gives null.
        if (this.appliesToCurrentDevice) {
            return this.decoderCapabilityList;
        }
        // A non-applicable device gets a new empty list.
        return new ArrayList<>();
    }

    /**
     * Convenience method to perform lookup 
     */
    public ArrayList<DecoderCapability> getCapabilityListByMimetype(String mimetype) {
        ArrayList<DecoderCapability> capabilities = new ArrayList<>();
        if(this.appliesToCurrentDevice && !this.getIsBlackListed()) {
            for(DecoderCapability decoderCapability: this.decoderCapabilityList) {
                if(decoderCapability.mimetype.equals(mimetype)) {
                    capabilities.add(decoderCapability);
                }
            }
        }
        return capabilities;
    }

    /**
     * Convenience method to perform lookup 
     */
    public DecoderCapability getCapabilityByMimetypeProfileAndFlags(String mimetype,
                                                                    MediaCodecCapabilities.VideoProfile profile,
                                                                    EnumSet<MediaCodecCapabilities.DecoderFlags> flags) {
        // A null profile always yields null rather than matching.
        if (profile != null && this.appliesToCurrentDevice && !this.getIsBlackListed()) {
            for (DecoderCapability decoderCapability : this.decoderCapabilityList) {
                // Besides the stored wildcard, a requested profile id of Integer.MAX_VALUE matches
                // every entry. The first match in list order wins.
                if (decoderCapability.mimetype.equals(mimetype) && (decoderCapability.videoProfile.getId() == profile.getId() || decoderCapability.videoProfile.getId() == Integer.MAX_VALUE || profile.getId() == Integer.MAX_VALUE)) {
                    if (MediaCodecCapabilities.containEqualDecoderFlagsIgnoreBreatherFlag(decoderCapability.flags, flags)) {
                        return decoderCapability;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Parse from JSON
     */
    public static DeviceCapabilities fromJSONObject(JSONObject jsonObject) throws Exception {
        ArrayList<DecoderCapability> decoderCapabilityList = new ArrayList<>();

        String deviceName = jsonObject.getString("name");
        String description = jsonObject.getString("description");
        JSONArray jsonArray = jsonObject.getJSONArray("capabilities");
        // One malformed entry aborts the whole parse with an exception.
        for(int i=0;i<jsonArray.length();i++) {
            decoderCapabilityList.add(DecoderCapability.fromJSONObject(jsonArray.getJSONObject(i)));
        }
        // Parsed devices never carry knownDevices and always apply. They are never blacklisted,
        // even with an empty capabilities array.
        return new DeviceCapabilities(deviceName, description, null, true, decoderCapabilityList);
    }

    /**
     * Convert to JSON object
     */
    public JSONObject toJSONObject() throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", this.getName());
        jsonObject.put("description", this.getDescription());
        ArrayList<JSONObject> capabilities = new ArrayList<>();
        // A blacklisted or non-applicable device serializes with an empty capabilities array.
        for(DecoderCapability decoderCapability: this.getIsBlackListed() ? new ArrayList<DecoderCapability>() : this.getDecoderCapabilities()) {
            capabilities.add(decoderCapability.toJSONObject());
        }
        jsonObject.put("capabilities", new JSONArray(capabilities));
        return jsonObject;
    }

    /**
     * Returns a simple string representation of this object
     */
    @Override
    public String toString() {
        // The embedded capabilities string spans several lines.
        return String.format("Name: %s, description: %s, caps: %s", this.name, this.description, this.getCapabilitiesAsString());
    }
}
