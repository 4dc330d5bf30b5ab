/*
 * Holds one feed entry's page, text, enabled and numeric fields. Its state value is derived from
 * flags and is recomputed only when setFlags is called.
 */
package unnamed;

public class FeedItem extends BaseFeedItem {

    public int pageNumber;
    public String name;
    public boolean enabled;
    public String description;
    public int status;
    public int count;
    public int flags;
    public int state;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getFlags() {
        return flags;
    }

    public int getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * State is refreshed here because it depends only on flags. Writing the public flags field
     * directly leaves state stale.
     */
    public void setFlags(int flags) {
        this.flags = flags;
        this.state = this.computeState();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Bit 0x20 takes precedence over 0x10. For example, 0x30 gives 0, 0x10 gives 1 and 0x00 gives
     * 0.
     */
    public final int computeState() {
        if ((flags & 0x20) != 0) {
            return 0;
        } else if ((flags & 0x10) != 0) {
            return 1;
        }
        return 0;
    }


}
