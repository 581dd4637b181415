/*
 * Part of the stand-in video recorder (RecorderServer): the live preview paths
 * (/API/PreviewChannel/...). Each channel has a PTZ state (zoom and focus sliders, cruise, preset
 * points) that PTZ/Control changes with the PtzConstants commands and PTZ/Get reports, within the
 * limits PTZ/Range gives; a floodlight and audio alarm setting that Set changes and Get reports;
 * and the device has manual alarm outputs, a map of name to on/off, that Set switches.
 */
package standin.recorder;

import com.dallatia.network.dallatia.api.PtzConstants.PtzInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import standin.recorder.RecorderServer.Route;

/**
 * Keeps each channel's PTZ, floodlight and audio alarm settings and a device-wide manual alarm map
 * in memory, and serves them through routes registered on the RecorderServer. The PTZ commands
 * only change numbers: they clamp the zoom and focus sliders to 1..100, edit a sorted preset map
 * and flip a cruise flag, with no camera behind them.
 */
public final class PreviewRoutes {
    private static final String PTZ = "/API/PreviewChannel/PTZ";
    private static final String FLOODLIGHT = "/API/PreviewChannel/Floodlight2AudioAlarm";
    private static final String MANUAL_ALARM = "/API/PreviewChannel/ManualAlarm";
    private static final int SLIDER_MIN = 1;
    private static final int SLIDER_MAX = 100;
    private static final int PRESET_MAX = 255;

    /** One channel's PTZ state. */
    private static class Ptz {
        int zoom = 50;
        int focus = 50;
        boolean cruise;
        final TreeMap<Integer, String> presets = new TreeMap<>();
    }

    private final Set<String> commands = new HashSet<>();
    private final Map<String, Ptz> ptz = new HashMap<>();
    private final Map<String, JsonObject> floodlight = new HashMap<>();
    private final JsonObject manualAlarm = AiRoutes.json("{'Local->1':false,'Local->2':false}");

    private PreviewRoutes() throws IllegalAccessException {
        for (Field f : PtzInfo.class.getFields()) {
            commands.add((String) f.get(null));
        }
        for (String channel : RecorderServer.CHANNELS) {
            ptz.put(channel, new Ptz());
            floodlight.put(channel, AiRoutes.json("{floodlight_switch:false,floodlight_mode:0,floodlight_strobe_frequency:1,"
                    + "floodlight_value:50,floodlight_value_range:{type:'int32',min:0,max:100},audioAlarm_switch:false,"
                    + "audioAlarm_value:5,audioAlarm_value_range:{type:'int32',min:1,max:10}}"));
        }
    }

    static void install(RecorderServer server) {
        try {
            new PreviewRoutes().routes(server);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void routes(RecorderServer server) {
        on(server, PTZ + "/Range", req -> {
            String channel = AiRoutes.text(req.data(), "channel");
            if (!ptz.containsKey(channel)) {
                return AiRoutes.failed();
            }
            JsonObject range = AiRoutes.json("{slider:{type:'int32',min:" + SLIDER_MIN + ",max:" + SLIDER_MAX + "},"
                    + "focus_slider:{type:'int32',min:" + SLIDER_MIN + ",max:" + SLIDER_MAX + "},"
                    + "speed:{type:'int32',min:1,max:8},preset_point:{type:'int32',min:1,max:" + PRESET_MAX + "}}");
            range.addProperty("channel", channel);
            return RecorderServer.ok(range);
        });
        on(server, PTZ + "/Get", req -> {
            String channel = AiRoutes.text(req.data(), "channel");
            Ptz state = ptz.get(channel);
            if (state == null) {
                return AiRoutes.failed();
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("channel", channel);
            reply.addProperty("slider", state.zoom);
            reply.addProperty("focus_slider", state.focus);
            reply.addProperty("cruise_state", state.cruise);
            reply.add("preset_point", RecorderServer.toJson(state.presets.keySet()));
            JsonObject[] presets = new JsonObject[state.presets.size()];
            int i = 0;
            for (Map.Entry<Integer, String> p : state.presets.entrySet()) {
                presets[i] = AiRoutes.json("{add:true}");
                presets[i].addProperty("no", p.getKey());
                presets[i++].addProperty("name", p.getValue());
            }
            reply.add("preset_point_obj", RecorderServer.toJson(presets));
            return RecorderServer.ok(reply);
        });
        on(server, PTZ + "/Control", req -> {
            JsonObject d = req.data();
            Ptz state = ptz.get(AiRoutes.text(d, "channel"));
            String cmd = AiRoutes.text(d, "cmd");
            return state != null && commands.contains(cmd) && control(state, cmd, d) ? RecorderServer.ok() : AiRoutes.failed();
        });
        on(server, FLOODLIGHT + "/Get", req -> {
            JsonObject state = floodlight.get(AiRoutes.text(req.data(), "channel"));
            if (state == null) {
                return AiRoutes.failed();
            }
            JsonObject reply = state.deepCopy();
            reply.add("channel", req.data().get("channel"));
            return RecorderServer.ok(reply);
        });
        on(server, FLOODLIGHT + "/Set", req -> {
            JsonObject change = req.data().deepCopy();
            JsonObject state = floodlight.get(AiRoutes.text(change, "channel"));
            if (state == null) {
                return AiRoutes.failed();
            }
            for (String key : new String[]{"channel", "operation_type", "floodlight_value_range", "audioAlarm_value_range"}) {
                change.remove(key);
            }
            AiRoutes.merge(state, change);
            return RecorderServer.ok();
        });
        on(server, MANUAL_ALARM + "/Get", req -> RecorderServer.ok(manualAlarm.deepCopy()));
        on(server, MANUAL_ALARM + "/Set", req -> {
            for (Map.Entry<String, JsonElement> e : req.data().entrySet()) {
                if (!manualAlarm.has(e.getKey()) || !e.getValue().isJsonPrimitive() || !e.getValue().getAsJsonPrimitive().isBoolean()) {
                    return AiRoutes.failed();
                }
            }
            AiRoutes.merge(manualAlarm, req.data());
            return RecorderServer.ok();
        });
    }

    /** Carries out one command on a channel; false when its preset is missing or out of range. */
    private static boolean control(Ptz state, String cmd, JsonObject d) {
        int preset = (int) AiRoutes.number(d, "preset_point_no", AiRoutes.number(d, "preset_point_index", -1));
        switch (cmd) {
            case PtzInfo.ZOOM_ADD:
            case PtzInfo.ZOOM_MINUS:
                state.zoom = slide(state.zoom, (cmd.equals(PtzInfo.ZOOM_ADD) ? 1 : -1) * AiRoutes.number(d, "zoom_step", 1));
                return true;
            case PtzInfo.FOCUS_ADD:
            case PtzInfo.FOCUS_MINUS:
                state.focus = slide(state.focus, (cmd.equals(PtzInfo.FOCUS_ADD) ? 1 : -1) * AiRoutes.number(d, "focus_step", 1));
                return true;
            case PtzInfo.ZOOM_POSITION:
                state.zoom = slide(AiRoutes.number(d, "zoom_slider", state.zoom), 0);
                return true;
            case PtzInfo.FOCUS_POSITION:
                state.focus = slide(AiRoutes.number(d, "focus_slider", state.focus), 0);
                return true;
            case PtzInfo.ADD_PRESET:
                if (preset < 1 || preset > PRESET_MAX) {
                    return false;
                }
                state.presets.put(preset, d.has("preset_point_name") ? AiRoutes.text(d, "preset_point_name") : "Preset " + preset);
                return true;
            case PtzInfo.PTZ_PRESET_POINT_CHANGE_NAME:
                return state.presets.containsKey(preset) && state.presets.put(preset, AiRoutes.text(d, "preset_point_name")) != null;
            case PtzInfo.CLEAR_PRESET:
                return state.presets.remove(preset) != null;
            case PtzInfo.CALL_PRESET:
                return state.presets.containsKey(preset);
            case PtzInfo.CRUISE:
                state.cruise = !PtzInfo.STOP.equals(AiRoutes.text(d, "state"));
                return true;
            case PtzInfo.DEF_CRUISE_START:
            case PtzInfo.DEF_CRUISE_STOP:
                state.cruise = cmd.equals(PtzInfo.DEF_CRUISE_START);
                return true;
            // Every other PtzInfo command is answered with success and changes no state here,
            // whereas on a device it would act on the camera.
            default:
                return true;
        }
    }

    private static int slide(long from, long by) {
        return (int) Math.max(SLIDER_MIN, Math.min(SLIDER_MAX, from + by));
    }

    private void on(RecorderServer server, String path, Route route) {
        AiRoutes.on(server, this, path, route);
    }
}
