/*
 * Keeps a bookmark tree in SQLite where every folder is its own table with columns oid, type,
 * icon, title and link, and oid is the 1-based slot of a row in that folder. A folder row at slot
 * n in table T owns the child table named T_n. Inserting or removing a row therefore renumbers the
 * later rows and renames their child tables, and renameFolderTree carries the rename down through
 * the grandchildren. currentFolder names the table being shown, starts at the root table
 * bookmarks, and is rewritten when a rename moves it. Each slot shift is reported to observer
 * through updateCount(old, new).
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class BookmarkStore extends SQLiteOpenHelper
{
	/**
	 * Table name of the folder being shown. moveItem, addFolder and queryRootFolders act on it,
	 * and removeItem and renameFolderTree point it at the new name when its table is renamed.
	 */
	public String currentFolder = "bookmarks";
	/**
	 * Opened once, when the object is built. Field initializers run after the superclass
	 * constructor, so the helper already has its file name and version here.
	 */
	public final SQLiteDatabase database = getWritableDatabase();
	/**
	 * May be null; every notification checks it first.
	 */
	public BookmarkController observer;

	public BookmarkStore(Context context)
	{
		// Version 2 makes onUpgrade add oid columns to databases created at a lower version.
		super(context, "bookmarks.db", null, 2);
	}

	/**
	 * Puts a row at slot position of table parent, moving the rows from the row count down to
	 * position one slot later. Working from the highest slot down means no two rows share an oid,
	 * and T_(n+1) is already free before T_n is renamed onto it. Example: with 3 rows and position
	 * 2, row 3 becomes 4, then row 2 becomes 3, and the new row takes 2. A position past the row
	 * count shifts nothing.
	 */
	public final void insertItem(String parent, int position, String type, byte[] icon, String title, String link)
	{
		ContentValues values;

		createTableIfMissing(parent);
		createTableIfMissing(parent);

		SQLiteDatabase database = this.database;
		int count = (int) DatabaseUtils.queryNumEntries(database, parent);

		for (int offset = count; offset >= position; offset--)
		{
			Cursor cursor = this.database.query(parent, new String[] { "type" }, "oid = " + offset, null, null, null, null);

			if (cursor.moveToNext() && cursor.getString(cursor.getColumnIndex("type")).equals("folder"))
			{
				String folderTable = parent + "_" + offset;
				String renamedTable = parent + "_" + (offset + 1);

				try
				{
					database.execSQL("ALTER TABLE [" + folderTable + "] RENAME TO [" + renamedTable + "]");
				}
				catch (Exception exception)
				{
					// A failed rename is printed and skipped, so the renumbering carries on.
					exception.printStackTrace();
				}

				// The ALTER renames only this folder's own table; its descendants still carry the
				// old prefix and are renamed here.
				renameFolderTree(folderTable, renamedTable);
			}

			cursor.close();
			database.execSQL("UPDATE [" + parent + "] SET oid = oid + 1 WHERE oid = " + offset);

			BookmarkController controller = observer;

			if (controller != null)
			{
				controller.updateCount(offset, offset + 1);
			}
		}

		if (type.equals("folder"))
		{
			// Quotes in the title are doubled so the SQL string literal stays intact. A folder row
			// stores no icon or link, and its empty child table is created right after it.
			database.execSQL("INSERT INTO [" + parent + "] (oid, type, title) VALUES (" + position + ", '" + type + "', '" + title.replace("'", "''") + "')");
			database.execSQL("CREATE TABLE IF NOT EXISTS [" + parent + "_" + position + "] (oid INTEGER, type TEXT, icon BLOB, title TEXT, link TEXT);");
			return;
		}

		values = new ContentValues();
		values.put("oid", Integer.valueOf(position));
		values.put("type", type);
		values.put("icon", icon);
		values.put("title", title);
		values.put("link", link);
		// Link rows go through ContentValues, so their title, link and icon are passed as values
		// rather than spliced into the SQL text.
		database.insert("[" + parent + "]", null, values);
	}

	public final boolean isBookmarksRoot()
	{
		return "bookmarks".equals(currentFolder);
	}

	/**
	 * Moves the row at fromPosition of folder to slot toPosition of currentFolder by inserting a
	 * copy first and deleting the original afterwards. When both are the same table and
	 * fromPosition >= toPosition, the insert pushes the original one slot down, so it is removed
	 * at fromPosition + 1. For example, moving 4 to 2 copies into slot 2, which shifts the
	 * original to 5, and then slot 5 is removed. Moving 2 to 5 in one table leaves the copy at 4
	 * once slot 2 is removed.
	 */
	public final void moveItem(int fromPosition, String folder, int toPosition)
	{
		createTableIfMissing(folder);

		Cursor cursor = database.query("[" + folder + "]", null, "oid = " + fromPosition, null, null, null, null);

		if (cursor.moveToNext())
		{
			// The values are read before insertItem runs, because the insert can shift this row's
			// oid.
			String type = cursor.getString(cursor.getColumnIndex("type"));
			byte[] icon = cursor.getBlob(cursor.getColumnIndex("icon"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			String link = cursor.getString(cursor.getColumnIndex("link"));

			insertItem(currentFolder, toPosition, type, icon, title, link);

			if (folder.equals(currentFolder) && fromPosition >= toPosition)
			{
				if (cursor.getString(cursor.getColumnIndex("type")).equals("folder"))
				{
					// insertItem created the copy's child table empty, so the original subtree is
					// copied into it before the original is removed.
					copyFolderContents(folder + "_" + (fromPosition + 1), currentFolder + "_" + toPosition);
				}

				removeItem(fromPosition + 1, folder);
			}
			else
			{
				if (cursor.getString(cursor.getColumnIndex("type")).equals("folder"))
				{
					copyFolderContents(folder + "_" + fromPosition, currentFolder + "_" + toPosition);
				}

				removeItem(fromPosition, folder);
			}
		}

		cursor.close();
	}

	/**
	 * Called after a folder table has been renamed from sourceName to targetName. For each folder
	 * row in the renamed table it renames sourceName_oid to targetName_oid, then recurses so the
	 * whole subtree follows. It does nothing when targetName does not exist, for example when the
	 * ALTER before it failed.
	 */
	public final void renameFolderTree(String sourceName, String targetName)
	{
		Cursor tableCursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[] { targetName });
		boolean exists = tableCursor != null && tableCursor.getCount() > 0;

		if (tableCursor != null)
		{
			tableCursor.close();
		}

		if (exists)
		{
			Cursor folderCursor = queryFolders(targetName);

			while (folderCursor.moveToNext())
			{
				int oid = folderCursor.getInt(0);
				String childSource = sourceName + "_" + oid;
				String childTarget = targetName + "_" + oid;

				try
				{
					database.execSQL("ALTER TABLE [" + childSource + "] RENAME TO [" + childTarget + "]");
				}
				catch (Exception exception)
				{
					exception.printStackTrace();
				}

				renameFolderTree(childSource, childTarget);

				// If the shown folder was inside the moved subtree, currentFolder follows it to
				// its new name.
				if (childSource.equals(currentFolder))
				{
					currentFolder = childTarget;
				}
			}

			folderCursor.close();
		}
	}

	/**
	 * Appends a link at slot row count + 1, which assumes the folder's oids run from 1 to count
	 * without gaps; 4 rows give oid 5. Nothing is shifted, so no updateCount is sent.
	 */
	public final void addLink(String folder, String title, String link, byte[] icon)
	{
		createTableIfMissing(folder);

		ContentValues values = new ContentValues();
		createTableIfMissing(folder);
		int count = (int) DatabaseUtils.queryNumEntries(database, folder);

		values.put("oid", Integer.valueOf(count + 1));
		values.put("type", "link");
		values.put("icon", icon);
		values.put("title", title);
		values.put("link", link);
		database.insert("[" + folder + "]", null, values);
	}

	public final void addFolder(String title)
	{
		Cursor cursor = queryRootFolders();
		// The slot is the number of folder rows plus one, not the row count. With 2 folders and 3
		// links the new folder takes slot 3, and the rows from slot 3 on move down.
		int position = cursor.getCount() + 1;

		insertItem(currentFolder, position, "folder", null, title, null);
		cursor.close();
	}

	/**
	 * Recursively copies every row of sourceFolder into targetFolder. Links are appended with
	 * addLink. Each subfolder gets a new folder row at the target's folder count + 1, and then its
	 * own table is copied into the matching child table.
	 */
	public final void copyFolderContents(String sourceFolder, String targetFolder)
	{
		createTableIfMissing(sourceFolder);
		createTableIfMissing(targetFolder);

		Cursor cursor = database.query("[" + sourceFolder + "]", new String[] { "oid", "type", "icon", "title", "link" }, null, null, null, null, null);

		while (cursor.moveToNext())
		{
			if (cursor.getString(cursor.getColumnIndex("type")).equals("folder"))
			{
				Cursor folderCursor = queryFolders(targetFolder);
				int targetPosition = folderCursor.getCount() + 1;

				insertItem(targetFolder, targetPosition, "folder", null, cursor.getString(cursor.getColumnIndex("title")), null);
				folderCursor.close();
				// getInt(0) is the source oid because oid comes first in the projection. The
				// target child table targetFolder_targetPosition was just created by insertItem.
				copyFolderContents(sourceFolder + "_" + cursor.getInt(0), targetFolder + "_" + targetPosition);
			}
			else
			{
				byte[] icon = cursor.getBlob(cursor.getColumnIndex("icon"));
				addLink(targetFolder, cursor.getString(cursor.getColumnIndex("title")), cursor.getString(cursor.getColumnIndex("link")), icon);
			}
		}

		cursor.close();
	}

	/**
	 * Deletes slot position of folder and closes the gap. If the row is a folder, its whole
	 * subtree is dropped first, which frees the name folder_position. Then the child tables of
	 * later folder rows are renamed one slot lower, in ascending order, so each target name has
	 * just been freed. The rows themselves are deleted and renumbered only after this loop, so the
	 * loop still finds every row at its old oid. A position with no row is handled as a
	 * non-folder.
	 */
	public final void removeItem(int position, String folder)
	{
		createTableIfMissing(folder);
		Cursor cursor = database.query("[" + folder + "]", new String[] { "type" }, "oid = " + position, null, null, null, null);
		String type = cursor.moveToNext() ? cursor.getString(cursor.getColumnIndex("type")) : "";

		cursor.close();

		if (type.equals("folder"))
		{
			dropFolderTables(folder + "_" + position);
		}

		int offset = position + 1;

		while (true)
		{
			createTableIfMissing(folder);

			// The bound is re-read on each pass, but no rows are renumbered until the loop ends,
			// so it stays the old count.
			if (offset <= DatabaseUtils.queryNumEntries(database, folder))
			{
				cursor = database.query(folder, new String[] { "type" }, "oid = " + offset, null, null, null, null);

				if (cursor.moveToNext() && cursor.getString(cursor.getColumnIndex("type")).equals("folder"))
				{
					String oldName = folder + "_" + offset;
					String newName = folder + "_" + (offset - 1);

					try
					{
						database.execSQL("ALTER TABLE [" + oldName + "] RENAME TO [" + newName + "]");
					}
					catch (Exception exception)
					{
						exception.printStackTrace();
					}

					renameFolderTree(oldName, newName);

					if (oldName.equals(currentFolder))
					{
						currentFolder = newName;
					}
				}

				cursor.close();

				BookmarkController controller = observer;

				if (controller != null)
				{
					controller.updateCount(offset, offset - 1);
				}

				offset++;
				continue;
			}

			// The DELETE runs before the UPDATE, so the removed oid is gone before later rows move
			// into it.
			database.execSQL("DELETE FROM [" + folder + "] WHERE oid = " + position);
			database.execSQL("UPDATE [" + folder + "] SET oid = oid - 1 WHERE oid > " + position);
			database.execSQL("VACUUM");

			BookmarkController controller = observer;

			if (controller != null)
			{
				controller.updateCount(position, -1);
			}

			return;
		}
	}

	/**
	 * Drops table folder and, depth first, every child table named by its folder rows. Does
	 * nothing if folder does not exist.
	 */
	public final void dropFolderTables(String folder)
	{
		Cursor tableCursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[] { folder });
		boolean exists = tableCursor != null && tableCursor.getCount() > 0;

		if (tableCursor != null)
		{
			tableCursor.close();
		}

		if (exists)
		{
			Cursor folderCursor = queryFolders(folder);

			while (folderCursor.moveToNext())
			{
				// Children are dropped before the parent because their names come from the
				// parent's rows.
				dropFolderTables(folder + "_" + folderCursor.getInt(0));
			}

			database.execSQL("DROP TABLE IF EXISTS [" + folder + "]");
			folderCursor.close();
		}
	}

	@Override
	public final void onCreate(SQLiteDatabase database)
	{
		// Root table. createTableIfMissing gives every folder table this same schema.
		database.execSQL("CREATE TABLE bookmarks (oid INTEGER, type TEXT, icon BLOB, title TEXT, link TEXT);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
		// Before version 2 there was no oid column. Every table whose name starts with bookmarks
		// gets one, filled 1, 2, 3 in rowid order.
		if (oldVersion < 2)
		{
			Cursor tableCursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name LIKE 'bookmarks%'", null);
			// Names are collected and the cursor is closed before any ALTER runs on those tables.
			ArrayList tables = new ArrayList();

			while (tableCursor.moveToNext())
			{
				tables.add(tableCursor.getString(0));
			}

			tableCursor.close();
			int count = tables.size();

			for (int tableIndex = 0; tableIndex < count; tableIndex++)
			{
				String table = (String) tables.get(tableIndex);

				try
				{
					database.execSQL("ALTER TABLE [" + table + "] ADD COLUMN oid INTEGER;");
				}
				catch (Exception exception)
				{
					// If the column cannot be added, for example because it already exists, the
					// table is left as it is and not renumbered.
					continue;
				}

				try
				{
					Cursor cursor = database.query("[" + table + "]", new String[] { "rowid" }, null, null, null, null, "rowid");
					int oid = 1;

					while (cursor.moveToNext())
					{
						database.execSQL("UPDATE [" + table + "] SET oid = " + oid + " WHERE rowid = " + cursor.getLong(0));
						oid++;
					}

					cursor.close();
				}
				catch (Exception exception)
				{
				}
			}
		}
	}

	/**
	 * A null or empty name is ignored. Otherwise the table is created if missing, so the reads and
	 * writes above find the table present.
	 */
	public final void createTableIfMissing(String folder)
	{
		if (folder != null && !folder.isEmpty())
		{
			database.execSQL("CREATE TABLE IF NOT EXISTS [" + folder + "] (oid INTEGER, type TEXT, icon BLOB, title TEXT, link TEXT);");
		}
	}

	/**
	 * Returns oid and title of the folder rows of currentFolder in slot order; column 0 is the
	 * oid, as the callers expect.
	 */
	public final Cursor queryRootFolders()
	{
		createTableIfMissing(currentFolder);
		return database.query("[" + currentFolder + "]", new String[] { "oid", "title" }, "type = 'folder'", null, null, null, "oid ASC");
	}

	public final Cursor queryFolders(String folder)
	{
		createTableIfMissing(folder);
		return database.query("[" + folder + "]", new String[] { "oid", "title" }, "type = 'folder'", null, null, null, "oid ASC");
	}
}
