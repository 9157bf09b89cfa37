/*
 * greenDAO entity recording one downloaded file; id stays null until the row is inserted and is
 * then assigned by autoincrement.
 */
package cn.selletec.zhaodazhuang.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Keep;

/**
 * A downloaded file: its remote URL (one row per URL) and the name it was saved under in the
 * download folder.
 */
@Entity
public class DownFileInfo {
    @Id(autoincrement = true)
    private Long id;
    /**
     * Unique index, so a second plain insert with a URL already stored fails on the constraint.
     */
    @Index(unique = true)
    private String fileUrl;
    private String fileName;

    @Keep
    public DownFileInfo(String fileUrl, String fileName) {
        this.fileUrl = fileUrl;
        this.fileName = fileName;
    }

    public DownFileInfo(Long id, String fileUrl, String fileName) {
        this.id = id;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
    }

    public DownFileInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
