/*
 * Holds a boolean result flag, a message string and a list of DataEntity entries, each with an int
 * id, a name string and an int sort value. Every member is a plain getter or setter with no checks
 * or defaults.
 */
package com.cynelio.worldplay.model;

import java.util.List;

public class JokeType {

    private boolean result;
    private String message;

    private List<DataEntity> data;

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isResult() {
        return result;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * DataEntity is a non-static inner class, so outside code needs an enclosing JokeType to
     * create one, as in joke.new DataEntity(). getData returns null until setData is called.
     */
    public class DataEntity {
        private int ArtbaseTypeID;
        private String artbaseTypeName;
        private int artbaseSort;

        public void setArtbaseTypeID(int ArtbaseTypeID) {
            this.ArtbaseTypeID = ArtbaseTypeID;
        }

        public void setArtbaseTypeName(String artbaseTypeName) {
            this.artbaseTypeName = artbaseTypeName;
        }

        public void setArtbaseSort(int artbaseSort) {
            this.artbaseSort = artbaseSort;
        }

        public int getArtbaseTypeID() {
            return ArtbaseTypeID;
        }

        public String getArtbaseTypeName() {
            return artbaseTypeName;
        }

        public int getArtbaseSort() {
            return artbaseSort;
        }
    }
}
