/*
 * Immutable example row whose uid fixes its identity and sort position through Core, and whose
 * title is shown as text.
 */
package to.done.support.example;

import to.done.support.Core;

public class Item extends Core<Long, Item> {

    private final Long uid;
    private final String title;

    public Item(Long uid, String title) {
        this.uid = uid;
        this.title = title;
    }

    @Override
    public Long getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }
}
