/*
 * Compares an old and a new user list for the support library's list diffing, so the adapter gets
 * item-level changes rather than a full reload.
 */
package prilanex.honeyasia.ui.main.people

import prilanex.honeyasia.models.User

class DiffUtil(
        var oldPeopleList: ArrayList<User>,
        var newPeopleList: ArrayList<User>
) : android.support.v7.util.DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldPeopleList[oldItemPosition].id == newPeopleList[newItemPosition].id;
    }

    override fun getOldListSize(): Int {
        return oldPeopleList.size
    }

    override fun getNewListSize(): Int {
        return newPeopleList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A row with the same id but unequal by equals counts as changed, so only its view is
        // rebound.
        return oldPeopleList[oldItemPosition] == newPeopleList[newItemPosition];
    }

}
