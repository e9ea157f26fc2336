package app.list

class SimpleItem(
    override val viewType: Int = 3
) : ListItem {
    /**
     * Every SimpleItem has this id, so areItemsTheSame matches any two that share a viewType.
     */
    override val itemId: Int
        get() = -1
}
