/*
 * Keeps copied links in one SQLite table, notes, in the database notes_db at schema version 1.
 * onCreate builds the table on first open; onUpgrade drops it, losing all rows, and rebuilds it;
 * insertNote writes one NoteEntry per call.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NotesDatabase extends SQLiteOpenHelper {

    public NotesDatabase(Context mContext) {

        super(mContext, "notes_db", null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        String sql = "CREATE TABLE notes(id INTEGER PRIMARY KEY AUTOINCREMENT,COPY_URL TEXT,Video_URL TEXT,filename TEXT" +
                ",timestamp DATETIME DEFAULT CURRENT_TIMESTAMP)";

        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS notes");

        String sql = "CREATE TABLE notes(id INTEGER PRIMARY KEY AUTOINCREMENT,COPY_URL TEXT,Video_URL TEXT,filename TEXT" +
                ",timestamp DATETIME DEFAULT CURRENT_TIMESTAMP)";

        db.execSQL(sql);
    }


    public long insertNote(NoteEntry entry) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("COPY_URL", entry.copyUrl);
        cv.put("Video_URL", entry.videoUrl);
        cv.put("filename", entry.filename);

        // insert returns the new row's id, or -1 if SQLite rejects the row; a null NoteEntry field
        // is stored as NULL in its column.
        long id = db.insert("notes", null, cv);

        db.close();

        return id;

    }



}
