/*
 * Immutable record of one media item read from JSON, with Gson annotations mapping snake_case keys
 * onto fields. Identity rests on id and name: equals compares both, while hashCode uses only id,
 * so equal objects always hash alike. It also implements Serializable with a fixed version id,
 * which Serializers keeps out of Gson output.
 */
package com.mivavio.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Data for a single peice of media.
 */
public class Media implements Serializable
{
    private static final long serialVersionUID = -3939961016087694640L;
    public final List<String> tags;
    @SerializedName(value="file_url")
    public final String filepath;
    public final String hash;
    @SerializedName(value="time_uploaded")
    public final String timeUploaded;
    public final String projection;
    @SerializedName(value="download_count")
    public final int downloadCount;
    public final String type;
    public final String access;
    public final int size;
    public final String id;
    public final String extension;
    public final String title;
    public final String category;
    public final String basename;
    public final int views;
    public final String description;
    public final String name;
    public final Owner owner;
    public final int comments;
    @SerializedName(value="screenshot_url")
    public final String screenshotUrl;
    
    /**
     * Stores each argument as given, without copying the tags list or checking for nulls.
     */
    public Media(List<String> tags, String filepath, String hash, String timeUploaded, String projection, int downloadCount, String type, String access, int size, String id, String extension, String title, String category, String basename, int views, String description, String name, Owner owner, int comments, String screenshotUrl)
    {
        super();
        this.tags = tags;
        this.filepath = filepath;
        this.hash = hash;
        this.timeUploaded = timeUploaded;
        this.projection = projection;
        this.downloadCount = downloadCount;
        this.type = type;
        this.access = access;
        this.size = size;
        this.id = id;
        this.extension = extension;
        this.title = title;
        this.category = category;
        this.basename = basename;
        this.views = views;
        this.description = description;
        this.name = name;
        this.owner = owner;
        this.comments = comments;
        this.screenshotUrl = screenshotUrl;
    }
    
    @Override
    public int hashCode()
    {
        // A null id hashes to 0 rather than throwing.
        if (this.id == null)
            return 0;
        else
            return this.id.hashCode();
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // A null id or name on this object makes equals false, even against itself. A null id or
        // name on the other object makes the String.equals calls false.
        if (obj == null || this.id == null || this.name == null)
            return false;
        else if (obj instanceof Media)
        {
            Media other = (Media)obj;
            return this.id.equals(other.id) && this.name.equals(other.name);
        }
        else
            return false;
    }
}
