/*
 * Parses a record-search reply whose "record" key holds a list of lists of Record entries. Each
 * Record describes one recording: channel and stream mode strings, a numeric type, start and end
 * dates and times kept as text, two ids and a size. toString prints only the first inner list,
 * with its records joined with no separator, or "[]" when the outer list is null or empty.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecordSearchResponse {

    /**
     * The nested shape matches JSON like [[{...},{...}]]; the outer index is kept as parsed and
     * not interpreted here.
     */
    @SerializedName(value = "record")
    private List<List<Record>> records;

    public List<List<Record>> getRecords() {
        return records;
    }

    public void setRecords(List<List<Record>> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        // Treats a null outer list and an empty one the same, so both log as records=[].
        if (records == null || records.size() == 0) {
            return "RecordSearchResponse{" +
                    "records=" + "[]" +
                    '}';
        }

        // Only records.get(0) is printed; with two records in the first list, the output reads
        // RecordSearchResponse{records=Record{...}Record{...}}, and any later inner lists are left
        // out.
        StringBuilder strBuilder = new StringBuilder();
        for (Record r: records.get(0)) {
            strBuilder.append(r.toString());
        }
        return "RecordSearchResponse{" +
                "records=" + strBuilder.toString() +
                '}';
    }

    /**
     * One recording entry; keys use snake_case in JSON and camel-case in Java through
     * SerializedName.
     */
    public static class Record {
        @SerializedName(value = "channel")
        private String channel;

        @SerializedName(value = "stream_mode")
        private String streamMode;

        /**
         * Primitive int, so a reply without record_type parses as 0.
         */
        @SerializedName(value = "record_type")
        private int recordType;

        /**
         * Dates and times stay as strings; no parsing or format check happens here.
         */
        @SerializedName(value = "start_date")
        private String startDate;

        @SerializedName(value = "start_time")
        private String startTime;

        @SerializedName(value = "end_date")
        private String endDate;

        @SerializedName(value = "end_time")
        private String endTime;

        /**
         * Both ids are primitive ints and read as 0 when absent, so 0 cannot be told apart from a
         * missing key.
         */
        @SerializedName(value = "record_id")
        private int recordId;

        @SerializedName(value = "disk_event_id")
        private int diskEventId;

        /**
         * Primitive int like the ids; values above Integer.MAX_VALUE in the JSON would fail to
         * parse into this field.
         */
        @SerializedName(value = "size")
        private int size;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getStreamMode() {
            return streamMode;
        }

        public void setStreamMode(String streamMode) {
            this.streamMode = streamMode;
        }

        public int getRecordType() {
            return recordType;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public int getDiskEventId() {
            return diskEventId;
        }

        public void setDiskEventId(int diskEventId) {
            this.diskEventId = diskEventId;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        @Override
        public String toString() {
            // Strings are quoted and numbers are not, which makes missing strings show as 'null'
            // and missing numbers as 0.
            return "Record{" +
                    "channel='" + channel + '\'' +
                    ", streamMode='" + streamMode + '\'' +
                    ", recordType=" + recordType +
                    ", startDate='" + startDate + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", recordId=" + recordId +
                    ", diskEventId=" + diskEventId +
                    ", size=" + size +
                    '}';
        }
    }
}
