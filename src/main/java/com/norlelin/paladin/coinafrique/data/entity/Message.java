/*
 * Holds one chat message as a Room row keyed by its message_id column, and serves as a Gson
 * target. The offer Chat and the sender User are flattened into the same row. Their columns are
 * prefixed offer_ and sender_ so they can sit beside the message's own columns.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

@Entity(primaryKeys = "message_id")
public class Message {
    @SerializedName("date_creation")
    @ColumnInfo(name = "creation_date")
    private String creationDate;

    private int error;

    /**
     * Must not be null, because message_id is the primary key Room uses for this row.
     */
    @NonNull
    @ColumnInfo(name = "message_id")
    private String id;

    @ColumnInfo(name = "message_content")
    private String message;

    private String msg;

    @Embedded(prefix = "offer_")
    private Chat offer;

    @Embedded(prefix = "sender_")
    private User sender;

    public String getCreationDate() {
        return creationDate;
    }

    public int getError() {
        return error;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public Chat getOffer() {
        return offer;
    }

    public User getSender() {
        return sender;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOffer(Chat offer) {
        this.offer = offer;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }
}
