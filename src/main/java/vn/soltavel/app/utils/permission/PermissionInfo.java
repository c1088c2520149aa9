/*
 * Describes one permission, or a group of permission names handled together, with the texts shown
 * in the rationale dialog. It is Parcelable, so instances can be written into and rebuilt from a
 * Parcel. Instances are made through the Builder, whose resource-id overloads resolve strings at
 * the moment they are called.
 */
package vn.soltavel.app.utils.permission;

import android.os.Parcel;
import android.os.Parcelable;

import vn.soltavel.app.LiveApplication;

public class PermissionInfo implements Parcelable
{

  private String name;

  private String rationaleTitle;

  private String rationaleMessage;

  private String rationaleDialogTitle;

  /**
   * When non-null, PermissionHelper uses this array instead of the single name.
   */
  private String[] nameArray = null;

  public String getName() {
    return name;
  }

  /**
   * Returns the stored array itself, not a copy.
   */
  public String[] getNameArray() {
    return nameArray;
  }

  public String getRationaleDialogTitle() {
    return rationaleDialogTitle;
  }

  public String getRationaleMessage() {
    return rationaleMessage;
  }

  public String getRationaleTitle() {
    return rationaleTitle;
  }

  /**
   * No file descriptors are written, so no content flags are set.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the read order in the Parcel constructor. The name array is
    // written last.
    dest.writeString(this.name);
    dest.writeString(this.rationaleDialogTitle);
    dest.writeString(this.rationaleTitle);
    dest.writeString(this.rationaleMessage);
    // A null array round-trips as null through writeStringArray and createStringArray.
    dest.writeStringArray(this.nameArray);
  }

  public static final Creator<PermissionInfo> CREATOR = new Creator<PermissionInfo>()
  {
    @Override
    public PermissionInfo createFromParcel(Parcel in) {
      return new PermissionInfo(in);
    }

    @Override
    public PermissionInfo[] newArray(int size) {
      return new PermissionInfo[size];
    }
  };

  private PermissionInfo(
      final String name,
      final String[] nameArray,
      final String rationaleDialogTitle,
      final String rationaleTitle,
      final String rationaleMessage
  )
  {
    this.name = name;
    this.nameArray = nameArray;
    this.rationaleDialogTitle = rationaleDialogTitle;
    this.rationaleTitle = rationaleTitle;
    this.rationaleMessage = rationaleMessage;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them.
   */
  protected PermissionInfo(Parcel in) {
    this.name = in.readString();
    this.rationaleDialogTitle = in.readString();
    this.rationaleTitle = in.readString();
    this.rationaleMessage = in.readString();
    this.nameArray = in.createStringArray();
  }

  public static class Builder {
    private String name;

    private String rationaleTitle;

    private String rationaleMessage;

    private String rationaleDialogTitle;

    private String[] nameArray;

    public PermissionInfo build() {
      return new PermissionInfo(
          this.name,
          this.nameArray,
          this.rationaleDialogTitle,
          this.rationaleTitle,
          this.rationaleMessage
      );
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    /**
     * Copies the array, so later changes to the caller's array do not reach the built info. A null
     * argument leaves any earlier value in place.
     */
    public Builder setNameArray(String[] nameArray) {
      if (nameArray != null) {
        int length = nameArray.length;
        this.nameArray = new String[length];
        System.arraycopy(nameArray, 0, this.nameArray, 0, length);
      }
      return this;
    }

    public Builder setRationaleDialogTitle(String rationaleDialogTitle) {
      this.rationaleDialogTitle = rationaleDialogTitle;
      return this;
    }

    public Builder setRationaleMessage(String rationaleMessage) {
      this.rationaleMessage = rationaleMessage;
      return this;
    }

    public Builder setRationaleTitle(String rationaleTitle) {
      this.rationaleTitle = rationaleTitle;
      return this;
    }

    /**
     * Resolved once with the application resources; a later locale change does not update the
     * stored text. The last setter call wins over the String overload.
     */
    public Builder setRationaleDialogTitle(int rationaleDialogTitleResId)
    {
      this.rationaleDialogTitle = LiveApplication.getInstance().getString(rationaleDialogTitleResId);
      return this;
    }

    public Builder setRationaleMessage(int rationaleMessageResId)
    {
      this.rationaleMessage = LiveApplication.getInstance().getString(rationaleMessageResId);
      return this;
    }

    public Builder setRationaleTitle(int rationaleTitleResId)
    {
      this.rationaleTitle = LiveApplication.getInstance().getString(rationaleTitleResId);
      return this;
    }
  }
}
