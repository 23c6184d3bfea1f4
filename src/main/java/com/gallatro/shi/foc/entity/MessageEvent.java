/*
 * Event object that carries either a flag, built only through the three static factories, or a
 * type string with a RecordModel, built through the public constructor. isRefreshMain2,
 * isRefreshUser and isSoundRecordTurn call equals on flag, so they need a factory-built event. An
 * event from the public constructor has a null flag, and those checks throw NullPointerException
 * on it. hasPermissions is set only by refreshMain2Event and is false in every other case.
 */
package com.gallatro.shi.foc.entity;

public class MessageEvent {
    private static final String flagRefreshMain2 = "refreshMain2";
    private static final String flagRefreshUser = "refreshUser";
    private static final String flagSoundRecordTurn = "soundRecordTurn";
    /**
     * Public value for the type field; the flag constants stay private, so flags can come only
     * from the factories.
     */
    public static final String RECORD_DELETE = "recordDelete";
    private String flag;
    private String type;
    private RecordModel recordModel;
    private boolean hasPermissions;

    private MessageEvent(String flag) {
        this.flag = flag;
    }

    private MessageEvent(String flag, boolean hasPermissions) {
        this.flag = flag;
        this.hasPermissions = hasPermissions;
    }

    public MessageEvent(String type, RecordModel recordModel) {
        this.type = type;
        this.recordModel = recordModel;
    }

    public static MessageEvent refreshMain2Event(boolean hasPermissions) {
        return new MessageEvent(flagRefreshMain2, hasPermissions);
    }

    public static MessageEvent refreshUserEvent() {
        return new MessageEvent(flagRefreshUser);
    }

    public static MessageEvent soundRecordTurnEvent() {
        return new MessageEvent(flagSoundRecordTurn);
    }

    public RecordModel getRecordModel() {
        return recordModel;
    }

    public String getType() {
        return type;
    }

    public boolean isHasPermissions() {
        return hasPermissions;
    }

    public boolean isRefreshMain2() {
        return flag.equals(flagRefreshMain2);
    }

    public boolean isRefreshUser() {
        return flag.equals(flagRefreshUser);
    }

    public boolean isSoundRecordTurn() {
        return flag.equals(flagSoundRecordTurn);
    }

    public void setRecordModel(RecordModel recordModel) {
        this.recordModel = recordModel;
    }

    public void setType(String type) {
        this.type = type;
    }
}
