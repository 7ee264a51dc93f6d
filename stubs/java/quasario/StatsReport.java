/*
 * Each setter stores its argument under a fixed key in a map that keeps first-insertion order, so
 * setting a field again replaces the value but keeps its place; writes and toString lock the same
 * instance.
 */
package quasario;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the native streaming core's binding (the core is not part of this project): the
 * statistics record the host fills in for the core's reports. It keeps each value by its name.
 */
public final class StatsReport {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public StatsReport() {
    }

    private synchronized void set(String name, Object value) {
        values.put(name, value);
    }

    public void setPlatform(String value) { set("platform", value); }
    public void setDevice(String value) { set("device", value); }
    public void setDeviceChipset(String value) { set("deviceChipset", value); }
    public void setMediaFlowOEM(String value) { set("mediaFlowOEM", value); }
    public void setMediaFlowVersion(String value) { set("mediaFlowVersion", value); }
    public void setPlatformArchitecture(String value) { set("platformArchitecture", value); }
    public void setPlatformVersion(String value) { set("platformVersion", value); }
    public void setCPUCoreClustering(String value) { set("cpuCoreClustering", value); }
    public void setConnectionType(String value) { set("connectionType", value); }
    public void setCurrentBatteryLevel(double value) { set("currentBatteryLevel", value); }
    public void setInitialBatteryLevel(double value) { set("initialBatteryLevel", value); }
    public void setMaxTemperatureInDegrees(double value) { set("maxTemperatureInDegrees", value); }
    public void setApplicationFrameRateNOS(double value) { set("applicationFrameRateNOS", value); }
    public void setApplicationFrameRateCnt(double value) { set("applicationFrameRateCnt", value); }
    public void setApplicationFrameRateMax(double value) { set("applicationFrameRateMax", value); }
    public void setApplicationFrameRateMin(double value) { set("applicationFrameRateMin", value); }
    public void setApplicationFrameRateStddev(double value) { set("applicationFrameRateStddev", value); }
    public void setRenderTimeStdDeviationInMs(double value) { set("renderTimeStdDeviationInMs", value); }
    public void setDecoderOverflowNOS(double value) { set("decoderOverflowNOS", value); }
    public void setDecoderInQueueOverflowCnt(double value) { set("decoderInQueueOverflowCnt", value); }
    public void setDecoderOutQueueOverflowCnt(double value) { set("decoderOutQueueOverflowCnt", value); }

    @Override
    public synchronized String toString() {
        return values.toString();
    }
}
