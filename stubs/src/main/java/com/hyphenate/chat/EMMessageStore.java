/*
 * Part of the stand-in for the Hyphenate chat SDK (com.hyphenate.chat): the message store that takes
 * the place of the chat server and the SDK's local database, in Android's SQLite on this device.
 * Each user has a message box: a sent message goes into the sender's box (read) and into the
 * receiver's box (unread), so after logging in as the receiver on this device it shows as received.
 */
package com.hyphenate.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class EMMessageStore extends SQLiteOpenHelper {
    private static final String[] MESSAGE_COLUMNS = {"msg_id", "sender", "receiver", "type", "body", "attrs", "time", "acked"};

    EMMessageStore(Context context) {
        super(context, "hyphenate_chat.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message (owner TEXT NOT NULL, msg_id TEXT NOT NULL, peer TEXT NOT NULL,"
                + " sender TEXT NOT NULL, receiver TEXT NOT NULL, type TEXT NOT NULL, body TEXT, attrs TEXT,"
                + " time INTEGER NOT NULL, unread INTEGER NOT NULL, acked INTEGER NOT NULL, PRIMARY KEY (owner, msg_id))");
        db.execSQL("CREATE TABLE conversation (owner TEXT NOT NULL, peer TEXT NOT NULL, ext TEXT,"
                + " PRIMARY KEY (owner, peer))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Puts a sent message into the sender's box and the receiver's box. */
    synchronized void save(EMMessage message) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            insert(db, message, message.from, message.to, false);
            insert(db, message, message.to, message.from, true);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void insert(SQLiteDatabase db, EMMessage message, String owner, String peer, boolean unread) {
        ContentValues values = new ContentValues();
        values.put("owner", owner);
        values.put("msg_id", message.msgId);
        values.put("peer", peer);
        values.put("sender", message.from);
        values.put("receiver", message.to);
        values.put("type", message.type.name());
        values.put("body", message.body);
        values.put("attrs", new JSONObject(message.attributes).toString());
        values.put("time", message.msgTime);
        values.put("unread", unread ? 1 : 0);
        values.put("acked", message.acked ? 1 : 0);
        db.insertWithOnConflict("message", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The messages of owner's conversation with peer, oldest first. */
    synchronized List<EMMessage> messages(String owner, String peer) {
        List<EMMessage> messages = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("message", MESSAGE_COLUMNS, "owner = ? AND peer = ?",
                new String[]{owner, peer}, null, null, "time, rowid");
        try {
            while (cursor.moveToNext()) {
                messages.add(read(cursor, owner));
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    synchronized EMMessage lastMessage(String owner, String peer) {
        Cursor cursor = getReadableDatabase().query("message", MESSAGE_COLUMNS, "owner = ? AND peer = ?",
                new String[]{owner, peer}, null, null, "time DESC, rowid DESC", "1");
        try {
            return cursor.moveToNext() ? read(cursor, owner) : null;
        } finally {
            cursor.close();
        }
    }

    private EMMessage read(Cursor cursor, String owner) {
        String sender = cursor.getString(1);
        Map<String, String> attributes = new LinkedHashMap<>();
        try {
            JSONObject json = new JSONObject(cursor.getString(5));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                attributes.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new EMMessage(cursor.getString(0), sender, cursor.getString(2), EMMessage.Type.valueOf(cursor.getString(3)),
                cursor.getString(4), attributes, cursor.getLong(6), EMMessage.Status.SUCCESS,
                owner.equals(sender) ? EMMessage.Direct.SEND : EMMessage.Direct.RECEIVE, cursor.getInt(7) == 1);
    }

    /** The peers owner has messages with. */
    synchronized List<String> peers(String owner) {
        List<String> peers = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT DISTINCT peer FROM message WHERE owner = ?", new String[]{owner});
        try {
            while (cursor.moveToNext()) {
                peers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return peers;
    }

    synchronized boolean hasConversation(String owner, String peer) {
        String[] args = {owner, peer};
        SQLiteDatabase db = getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, "message", "owner = ? AND peer = ?", args) > 0
                || DatabaseUtils.queryNumEntries(db, "conversation", "owner = ? AND peer = ?", args) > 0;
    }

    /** Unread messages in owner's box, from peer only when peer is not null. */
    synchronized int unreadCount(String owner, String peer) {
        if (peer == null) {
            return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "message", "owner = ? AND unread = 1",
                    new String[]{owner});
        }
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "message", "owner = ? AND peer = ? AND unread = 1",
                new String[]{owner, peer});
    }

    synchronized void markRead(String owner, String peer) {
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        getWritableDatabase().update("message", values, "owner = ? AND peer = ?", new String[]{owner, peer});
    }

    /** Empties owner's conversation with peer; the peer's copies stay. */
    synchronized void clear(String owner, String peer) {
        getWritableDatabase().delete("message", "owner = ? AND peer = ?", new String[]{owner, peer});
    }

    /** Marks a message as acknowledged read, in both boxes. */
    synchronized void setAcked(String msgId) {
        ContentValues values = new ContentValues();
        values.put("acked", 1);
        getWritableDatabase().update("message", values, "msg_id = ?", new String[]{msgId});
    }

    synchronized String ext(String owner, String peer) {
        Cursor cursor = getReadableDatabase().query("conversation", new String[]{"ext"}, "owner = ? AND peer = ?",
                new String[]{owner, peer}, null, null, null);
        try {
            return cursor.moveToNext() && cursor.getString(0) != null ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    synchronized void setExt(String owner, String peer, String ext) {
        ContentValues values = new ContentValues();
        values.put("owner", owner);
        values.put("peer", peer);
        values.put("ext", ext);
        getWritableDatabase().insertWithOnConflict("conversation", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
