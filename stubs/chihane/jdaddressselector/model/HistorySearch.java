// Stand-in for the jdaddressselector library's package (not served by any registry here): the model of a saved
// search keyword, as the generated HistorySearch_Table in the tree reads and writes it.
package chihane.jdaddressselector.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class HistorySearch extends BaseModel {

    public int id;

    private String userId;

    private String keyWord;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
