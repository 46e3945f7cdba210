/*
 * Plain holder for one note row that NotesDatabase.insertNote stores.
 */
package app.database;

public class NoteEntry {
    public String copyUrl;
    public String filename;
    public String videoUrl;
}
