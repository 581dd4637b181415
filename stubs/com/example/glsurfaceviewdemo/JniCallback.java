/*
 * Stand-in for the native video SDK's callback interface (com.example.glsurfaceviewdemo), which
 * no registry serves: the callbacks the play screens implement. Each gets a JSON string.
 */
package com.example.glsurfaceviewdemo;

public interface JniCallback {
    /** {"status": "success" | "connect failed" | "close"} */
    void connction_callback(String status);

    /** {"status": "network frame arrieved" | "preivew closed"} */
    void preview_callback(String param);

    /** One record {"time": "<begin> - <end>"} per call, then null at the end of the search. */
    void search_record_day_callback(String param);

    void search_record_month_callback(String param);

    void search_device_callback(String device);

    void alarm_callback(String param, String alarmId);
}
