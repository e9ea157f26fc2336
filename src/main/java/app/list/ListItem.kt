package app.list

interface ListItem {
    /**
     * Also returned as the adapter's view type.
     */
    val viewType: Int

    /**
     * Together with viewType, compared by areItemsTheSame in ItemDiffCallback.
     */
    val itemId: Int
}
