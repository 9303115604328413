/*
 * Runs insert, list, rename and delete on DataBaseDrumBand against Robolectric's application
 * context. The row id returned by insert is checked against the id the list reports, and an empty
 * table must list nothing.
 */
package com.fentavel.band;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentavel.band.getSetClasses.AllRecorddataArry;
import com.fentavel.band.utility.DataBaseDrumBand;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Drum table, through the wrapper the screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBaseDrumBandTest {

    private final DataBaseDrumBand dataBase = new DataBaseDrumBand(RuntimeEnvironment.getApplication());

    @Test
    public void anEmptyTableListsNothing() {
        assertTrue(dataBase.open().getAllRecordList().isEmpty());
    }

    @Test
    public void takesAreStoredListedRenamedAndDeletedByTheirId() {
        dataBase.open();
        // insertRecord returns the new row's id. The list gives ids as text, in insertion order.
        long first = dataBase.insertRecord("{\"record_arry\":[]}", "Record 1");
        long second = dataBase.insertRecord("{\"record_arry\":[{}]}", "Record 2");
        List<AllRecorddataArry> takes = dataBase.getAllRecordList();
        assertEquals(2, takes.size());
        assertEquals(String.valueOf(first), takes.get(0).id);
        assertEquals("Record 1", takes.get(0).name);
        assertEquals("{\"record_arry\":[]}", takes.get(0).jsonArry);
        assertEquals(String.valueOf(second), takes.get(1).id);

        dataBase.open();
        // Rename and delete each return true when a row with that id was changed.
        assertTrue(dataBase.updateRecord(takes.get(1).id, "Groove"));
        assertTrue(dataBase.deleteRecordIng(takes.get(0).id));
        // A second delete of the same id matches no row and returns false.
        assertFalse("nothing left to delete", dataBase.deleteRecordIng(takes.get(0).id));
        takes = dataBase.getAllRecordList();
        assertEquals(1, takes.size());
        assertEquals("Groove", takes.get(0).name);
        assertEquals("{\"record_arry\":[{}]}", takes.get(0).jsonArry);
        dataBase.close();
    }
}
