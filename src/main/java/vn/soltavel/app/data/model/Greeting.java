/*
 * Gson-mapped record pairing an integer id with a list of strings, read from the JSON keys "id"
 * and "list".
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Greeting {
    @SerializedName("id")
    private int id;

    @SerializedName("list")
    private List<String> list;

    public int getId() {
        return id;
    }

    public List<String> getList() {
        return list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
