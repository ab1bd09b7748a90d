/*
 * Keeps a bounded, ordered list of user nodes alongside two hash indexes: one keyed by each node's
 * current username and one keyed by its previous username. Each create method first checks the
 * current-name index for a duplicate. It then takes a node from the subclass factory, sets its
 * names, appends it to the users array and registers its keys. Each remove method finds the node's
 * slot, shifts later entries down and then drops its keys. Lookups try the current-name index
 * before the previous-name index, and names that fail isValid never reach either map. The size and
 * maxSize fields are never read raw: every read multiplies by a fixed constant, and the RSUserList
 * and Nameable methods expose the same state to the client API.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

import net.runelite.api.Nameable;
import net.runelite.rs.api.RSFloorOverlayDefinition;
import net.runelite.rs.api.RSUser;
import net.runelite.rs.api.RSUserList;
import net.runelite.rs.api.RSUsername;

public abstract class UserList implements RSUserList {

    /**
     * Capacity fixed by the constructor. It is only ever compared or reported through the
     * multiplier -963964871, as in isFull and getSize.
     */
    final int maxSize;

    /**
     * Maps each node's current username to the node. Entries are added by registerUser or putUser
     * and removed by unregisterUser or unlinkUser.
     */
    HashMap primaryIndex;

    /**
     * Slots 0 to count-1 hold the live nodes in list order. Index lookups reject positions at or
     * beyond the count even when the array has spare slots.
     */
    UserNode[] users;

    /**
     * Element count kept in scaled form. Reads multiply by -1154172457, appends subtract 951957017
     * and removals subtract -951957017, so any new code touching it must use these same constants.
     */
    int size = 0;

    /**
     * Maps a previous username to the one node currently claiming it. registerUser keeps this
     * one-to-one by stripping the name from any node it displaces.
     */
    HashMap aliasIndex;

    /**
     * Null means natural ordering when sorting. The setComparator methods fill it only while it is
     * null, or extend it when it is a ComparatorChain.
     */
    Comparator comparator = null;

    UserNode createUser(Username name) {
        // Creates a node with no previous name. createUserWithAlias never reads its trailing int.
        return this.createUserWithAlias(name, null, 2082659627);
    }

    public void clear(int cs) {
        // Resets count, slots and both maps together, so no map entry can outlive its array slot.
        // reset and clearAll do the same without the exception wrapping.
        try {
            this.size = 0;
            Arrays.fill(this.users, null);
            this.primaryIndex.clear();
            this.aliasIndex.clear();
        } catch(RuntimeException ex) {
            // Any runtime failure is rethrown through ExceptionWrapper.wrap, tagged with a short
            // label; the same pattern repeats across the class.
            throw ExceptionWrapper.wrap(ex, "ob.ai(" + ')');
        }
    }

    final void addLast(UserNode user, int cs) {
        try {
            // The count is bumped before the store and the node goes to count minus one, the first
            // free slot: with three users it lands at index 3 and the count becomes 4. No
            // comparison with maxSize is made here.
            this.users[(this.size -= 951957017) * -1154172457 - 1] = user;
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.ae(" + ')');
        }
    }

    public int sizeValue(int cs) {
        try {
            // Returns the logical count, which is not the array length.
            return -1154172457 * this.size;
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.ag(" + ')');
        }
    }

    /**
     * Current names are checked before previous names, and an invalid name yields false. cs must
     * be 180, otherwise the invalid-name and current-name branches throw IllegalStateException;
     * the previous-name branch ignores cs.
     */
    public boolean contains(Username name, short cs) {
        try {
            if(!name.isValid((byte)94)) {
                if(cs != 180) {
                    throw new IllegalStateException();
                } else {
                    return false;
                }
            } else if(this.primaryIndex.containsKey(name)) {
                if(cs != 180) {
                    throw new IllegalStateException();
                } else {
                    return true;
                }
            } else {
                return this.aliasIndex.containsKey(name);
            }
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.ar(" + ')');
        }
    }

    /**
     * A current-name match wins over a previous-name match. So if user A is now called X and user
     * B used to be called X, A is returned. A current-name hit throws unless cs is negative.
     */
    public UserNode findUserChecked(Username name, byte cs) {
        try {
            UserNode user = this.lookup(name, (byte)43);
            if(user != null) {
                if(cs >= 0) {
                    throw new IllegalStateException();
                } else {
                    return user;
                }
            } else {
                return this.getByAliasChecked(name, 1658076204);
            }
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.al(" + ')');
        }
    }

    /**
     * For an invalid name, null is returned only when cs is above 8. Every call in this class
     * passes a byte above 8.
     */
    UserNode lookup(Username name, byte cs) {
        try {
            if(!name.isValid((byte)76)) {
                if(cs <= 8) {
                    throw new IllegalStateException();
                } else {
                    return null;
                }
            } else {
                return (UserNode)this.primaryIndex.get(name);
            }
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.at(" + ')');
        }
    }

    /**
     * Bounds come from the logical count: with count 2, index 2 throws
     * ArrayIndexOutOfBoundsException even if slot 2 exists. getUserAtIndex, getUserAtSlot,
     * getUserAtPosition and getUserAtOffset apply the same check.
     */
    public final UserNode getUserAt(int index) {
        if (index >= 0 && index < size * -1154172457) return users[index];
        throw new ArrayIndexOutOfBoundsException(index);
    }

    /**
     * Only current names match; a name held solely as a previous name returns false. When the name
     * is unknown and cs equals 397612904, the call throws instead.
     */
    public final boolean removeByName(Username name, int cs) {
        try {
            UserNode user = this.lookup(name, (byte)58);
            if(null == user) {
                if(cs == 397612904) {
                    throw new IllegalStateException();
                } else {
                    return false;
                }
            } else {
                this.removeUser(user, -1215284752);
                return true;
            }
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.ax(" + ')');
        }
    }

    /**
     * Previous-name lookup with no cs guard; invalid names give null.
     */
    UserNode getByAlias(Username name) {
        return !name.isValid((byte)57)?null:(UserNode)this.aliasIndex.get(name);
    }

    UserNode createUserNamed(Username name, byte cs) {
        try {
            return this.createUserWithAlias(name, null, 399605417);
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.ap(" + ')');
        }
    }

    /**
     * A duplicate current name is refused before anything changes. setNames must run before
     * registerUser, which reads user.username as its key. Unlike the other create variants, this
     * one also calls add, which forwards to the rl$add hook. cs is not read.
     */
    UserNode createUserWithAlias(Username name, Username previousName, int cs) {
        try {
            if(this.lookup(name, (byte)82) != null) {
                throw new IllegalStateException();
            } else {
                UserNode user = this.newUser(-2146736820);
                user.setNames(name, previousName, 537956673);
                this.addLast(user, 1247991301);
                this.registerUser(user, (byte)122);
                this.add(name, previousName);
                return user;
            }
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.ay(" + ')');
        }
    }

    /**
     * The count drops first, then the tail shifts left by one. With count 5 and index 1, the new
     * count is 4 and users[2..4] move to users[1..3], a copy length of 4-1=3. Removing the last
     * slot copies nothing. A needed shift throws unless cs is 1, which every caller here passes.
     */
    final void removeAt(int index, byte cs) {
        try {
            this.size -= -951957017;
            if(index < -1154172457 * this.size) {
                if(cs != 1) {
                    throw new IllegalStateException();
                }

                System.arraycopy(this.users, index + 1, this.users, index, -1154172457 * this.size - index);
            }
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.ad(" + ')');
        }
    }

    /**
     * Same as removeByName but with no cs case. Removal goes through removeUser, so the remove
     * hook fires.
     */
    public final boolean removeUserNamed(Username name) {
        UserNode user = this.lookup(name, (byte)95);
        if(null == user) {
            return false;
        } else {
            this.removeUser(user, -576242039);
            return true;
        }
    }

    /**
     * Unregisters before renaming because unregisterUser removes entries using the node's current
     * name fields. Renaming first would leave the old keys pointing at the node. The array
     * position is unchanged.
     */
    final void reinsertUser(UserNode user, Username name, Username previousName, int cs) {
        try {
            this.unregisterUser(user, 1328104098);
            user.setNames(name, previousName, -794165536);
            this.registerUser(user, (byte)90);
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.aq(" + ')');
        }
    }

    /**
     * Searches live slots by identity (==) and returns -1 when the node is absent. A cs at or
     * above -265955555 throws on the first iteration; every caller here passes a lower value.
     */
    final int indexOfUser(UserNode user, int cs) {
        try {
            for(int i = 0; i < this.size * -1154172457; ++i) {
                if(cs >= -265955555) {
                    throw new IllegalStateException();
                }

                if(this.users[i] == user) {
                    if(cs >= -265955555) {
                        throw new IllegalStateException();
                    }

                    return i;
                }
            }

            return -1;
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.ak(" + ')');
        }
    }

    /**
     * A node missing from primaryIndex always causes a throw, whichever way cs compares. A cs at
     * or below -606348544 returns before the previous-name entry is removed; callers here pass
     * positive values.
     */
    final void unregisterUser(UserNode user, int cs) {
        try {
            if(this.primaryIndex.remove(user.username) == null) {
                if(cs <= -606348544) {
                    throw new IllegalStateException();
                } else {
                    throw new IllegalStateException();
                }
            } else {
                if(null != user.previousUsername) {
                    if(cs <= -606348544) {
                        return;
                    }

                    this.aliasIndex.remove(user.previousUsername);
                }

            }
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.au(" + ')');
        }
    }

    /**
     * Follows the createUserWithAlias steps without the add hook. createUserAliasedAlt,
     * createUserWithAliasKey and createUserAliasedBy are the same.
     */
    UserNode createUserAliased(Username name, Username previousName) {
        if(this.lookup(name, (byte)13) != null) {
            throw new IllegalStateException();
        } else {
            UserNode user = this.newUser(-1712786581);
            user.setNames(name, previousName, -1308060867);
            this.addLast(user, 1247991301);
            this.registerUser(user, (byte)90);
            return user;
        }
    }

    /**
     * The primary put overwrites any entry for the same name. Example: A is registered with
     * previous name P, then B is registered with previous name P. P now maps to B, A's
     * previousUsername becomes null, and A gets onPrevNameChanged(-1). A cs at or below 81 skips
     * the previous-name handling; callers here pass values above 81.
     */
    final void registerUser(UserNode user, byte cs) {
        try {
            this.primaryIndex.put(user.username, user);
            if(user.previousUsername != null) {
                if(cs <= 81) {
                    return;
                }

                UserNode displaced = (UserNode)this.aliasIndex.put(user.previousUsername, user);
                if(null != displaced) {
                    if(cs <= 81) {
                        throw new IllegalStateException();
                    }

                    if(displaced != user) {
                        if(cs <= 81) {
                            return;
                        }

                        displaced.previousUsername = null;
                        displaced.onPrevNameChanged(-1);
                    }
                }
            }

        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.ah(" + ')');
        }
    }

    public final boolean removeUserByName(Username name) {
        UserNode user = this.lookup(name, (byte)115);
        if(null == user) {
            return false;
        } else {
            this.removeUser(user, -612579939);
            return true;
        }
    }

    /**
     * Subclass factory for the concrete node type that every create method uses.
     */
    abstract UserNode newUser(int cs);

    /**
     * Called from the constructor before any subclass field initializers run, so an override must
     * not depend on subclass fields.
     */
    abstract UserNode[] newUserArray(int length, int cs);

    /**
     * Same bounds rule as getUserAt, except a non-negative index with cs equal to -1353386341
     * throws IllegalStateException.
     */
    public final UserNode getUserAtChecked(int index, int cs) {
        try {
            if(index >= 0) {
                if(cs == -1353386341) {
                    throw new IllegalStateException();
                }

                if(index < this.size * -1154172457) {
                    return this.users[index];
                }

                if(cs == -1353386341) {
                    throw new IllegalStateException();
                }
            }

            throw new ArrayIndexOutOfBoundsException(index);
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.ac(" + ')');
        }
    }

    /**
     * The first comparator is stored as is. Later ones are appended only when the stored one is a
     * ComparatorChain; otherwise they are ignored. cs must be 1499141929 in both branches or the
     * call throws.
     */
    public final void setComparatorChecked(Comparator comparator, int cs) {
        try {
            if(this.comparator == null) {
                if(cs != 1499141929) {
                    throw new IllegalStateException();
                }

                this.comparator = comparator;
            } else if(this.comparator instanceof ComparatorChain) {
                if(cs != 1499141929) {
                    throw new IllegalStateException();
                }

                ((ComparatorChain)this.comparator).addComparator(comparator, (byte)8);
            }

        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.an(" + ')');
        }
    }

    abstract UserNode newHead();

    abstract UserNode newTail();

    abstract UserNode[] newUserArrayOf(int length);

    abstract UserNode[] newUserArrayFor(int length);

    public void reset() {
        this.size = 0;
        Arrays.fill(this.users, null);
        this.primaryIndex.clear();
        this.aliasIndex.clear();
    }

    public void clearAll() {
        this.size = 0;
        Arrays.fill(this.users, null);
        this.primaryIndex.clear();
        this.aliasIndex.clear();
    }

    public int size() {
        return -1154172457 * this.size;
    }

    public int sizeCount() {
        return -1154172457 * this.size;
    }

    public boolean isFull() {
        // Full means the count exactly equals the capacity. isFullCheck, isFullFlag and
        // isAtCapacity compute the same comparison.
        return this.size * -1154172457 == -963964871 * this.maxSize;
    }

    public boolean isFullCheck() {
        return this.size * -1154172457 == -963964871 * this.maxSize;
    }

    public boolean isFullFlag() {
        return this.size * -1154172457 == -963964871 * this.maxSize;
    }

    /**
     * Same shift as removeAt without the cs check; deleteAt and removeSlot are identical. The maps
     * are not touched.
     */
    final void removeAtIndex(int index) {
        this.size -= -951957017;
        if(index < -1154172457 * this.size) System.arraycopy(this.users, index + 1, this.users, index, -1154172457 * this.size - index);
    }

    public final UserNode getUserAtIndex(int index) {
        if (index >= 0 && index < size * -1154172457) return users[index];
        throw new ArrayIndexOutOfBoundsException(index);
    }

    /**
     * Same result as contains without the cs rule; hasName, hasUser and hasUserNamed match it.
     */
    public boolean hasKey(Username username) {
        if(!username.isValid((byte)78)) return false;
        else return primaryIndex.containsKey(username) ? true : aliasIndex.containsKey(username);
    }

    public boolean hasName(Username username) {
        if(!username.isValid((byte)84)) return false;
        else return primaryIndex.containsKey(username) ? true : aliasIndex.containsKey(username);
    }

    /**
     * Current-name lookup; invalid names give null. getByKeyChecked, getByPrimary and
     * getByPrimaryChecked are identical.
     */
    UserNode getByKey(Username name) {
        return !name.isValid((byte)68)?null:(UserNode)this.primaryIndex.get(name);
    }

    /**
     * Current name first, then previous name, with a cs that never triggers a throw. findUserAlt,
     * obtainUser and obtainUserNamed are identical.
     */
    public UserNode findUser(Username name) {
        UserNode user = this.lookup(name, (byte)51);
        return user != null?user:this.getByAliasChecked(name, 1581312121);
    }

    public UserNode findUserAlt(Username name) {
        UserNode user = this.lookup(name, (byte)114);
        return user != null?user:this.getByAliasChecked(name, 1870989419);
    }

    public UserNode obtainUser(Username name) {
        UserNode user = this.lookup(name, (byte)44);
        return user != null?user:this.getByAliasChecked(name, 1533266211);
    }

    public boolean hasUser(Username name) {
        if(!name.isValid((byte)15)) {
            return false;
        } else {
            return this.primaryIndex.containsKey(name)?true:this.aliasIndex.containsKey(name);
        }
    }

    UserNode getByKeyChecked(Username name) {
        return !name.isValid((byte)81)?null:(UserNode)this.primaryIndex.get(name);
    }

    public boolean isAtCapacity() {
        return this.size * -1154172457 == -963964871 * this.maxSize;
    }

    UserNode getByPrimary(Username name) {
        return !name.isValid((byte)24)?null:(UserNode)this.primaryIndex.get(name);
    }

    UserNode createUserAliasedAlt(Username name, Username previousName) {
        if(this.lookup(name, (byte)88) != null) {
            throw new IllegalStateException();
        } else {
            UserNode user = this.newUser(-1720846470);
            user.setNames(name, previousName, -1342916295);
            this.addLast(user, 1247991301);
            this.registerUser(user, (byte)84);
            return user;
        }
    }

    /**
     * Indexes the node like registerUser, but a displaced node loses its previous name without an
     * onPrevNameChanged call. putUserIndex and putUserCopy are identical.
     */
    final void putUser(UserNode user) {
        this.primaryIndex.put(user.username, user);
        if(user.previousUsername != null) {
            UserNode displaced = (UserNode)this.aliasIndex.put(user.previousUsername, user);
            if(null != displaced && displaced != user) {
                displaced.previousUsername = null;
            }
        }

    }

    /**
     * Does nothing when the node is not in the array. Otherwise the slot is freed before the keys
     * are dropped. Unlike removeUser, it does not fire the remove hook.
     */
    final void removeNode(UserNode user) {
        int index = this.indexOfUser(user, -859481042);
        if(index == -1) {
            return;
        } else {
            this.removeAt(index, (byte)1);
            this.unregisterUser(user, 1134054235);
        }
    }

    public boolean hasUserNamed(Username name) {
        if(!name.isValid((byte)115)) {
            return false;
        } else {
            return this.primaryIndex.containsKey(name)?true:this.aliasIndex.containsKey(name);
        }
    }

    /**
     * Map sizes start at capacity/8, so capacity 400 gives 50; any capacity below 8 gives 0, which
     * HashMap accepts.
     */
    UserList(int capacity) {
        this.maxSize = capacity * 1600380425;
        this.users = this.newUserArray(capacity, 1411048209);
        this.primaryIndex = new HashMap(capacity / 8);
        this.aliasIndex = new HashMap(capacity / 8);
    }

    final void removeNodeChecked(UserNode user) {
        int index = this.indexOfUser(user, -1287982480);
        if(index == -1) {
            return;
        } else {
            this.removeAt(index, (byte)1);
            this.unregisterUser(user, 1733410548);
        }
    }

    final void removeNodeQuiet(UserNode user) {
        int index = this.indexOfUser(user, -482952801);
        if(index == -1) {
            return;
        } else {
            this.removeAt(index, (byte)1);
            this.unregisterUser(user, 926009731);
        }
    }

    UserNode createUserDefault(Username name) {
        return this.createUserWithAlias(name, null, -774248754);
    }

    /**
     * The remove hook runs before the node is located, so the hook still sees the node listed. A
     * node not in the array is skipped silently when cs is below 1222947868, as with every caller
     * here.
     */
    final void removeUser(UserNode user, int cs) {
        this.remove(user);
        try {
            int index = this.indexOfUser(user, -551306172);
            if(index == -1) {
                if(cs >= 1222947868) {
                    throw new IllegalStateException();
                }

            } else {
                this.removeAt(index, (byte)1);
                this.unregisterUser(user, 1041912213);
            }
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.az(" + ')');
        }
    }

    UserNode createUserWithAliasKey(Username name, Username previousName) {
        if(this.lookup(name, (byte)16) != null) {
            throw new IllegalStateException();
        } else {
            UserNode user = this.newUser(-1819548251);
            user.setNames(name, previousName, -97109616);
            this.addLast(user, 1247991301);
            this.registerUser(user, (byte)124);
            return user;
        }
    }

    public UserNode obtainUserNamed(Username name) {
        UserNode user = this.lookup(name, (byte)15);
        return user != null?user:this.getByAliasChecked(name, 2040086190);
    }

    UserNode createUserAliasedBy(Username name, Username previousName) {
        if(this.lookup(name, (byte)68) != null) {
            throw new IllegalStateException();
        } else {
            UserNode user = this.newUser(-1608801022);
            user.setNames(name, previousName, 359582345);
            this.addLast(user, 1247991301);
            this.registerUser(user, (byte)125);
            return user;
        }
    }

    /**
     * True when the count equals the capacity. A cs at or above 1729631243 turns the full case
     * into IllegalStateException.
     */
    public boolean isFullOf(int cs) {
        try {
            boolean full;
            if(this.size * -1154172457 == -963964871 * this.maxSize) {
                if(cs >= 1729631243) {
                    throw new IllegalStateException();
                }

                full = true;
            } else {
                full = false;
            }

            return full;
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.aw(" + ')');
        }
    }

    public final UserNode getUserAtSlot(int slot) {
        if(slot >= 0 && slot < this.size * -1154172457) return this.users[slot];
        else throw new ArrayIndexOutOfBoundsException(slot);
    }

    public final UserNode getUserAtPosition(int position) {
        if (position >= 0 && position < size * -1154172457) return users[position];
        throw new ArrayIndexOutOfBoundsException(position);
    }

    /**
     * Sorts only slots 0 to count-1. With a null comparator the nodes must be Comparable, or
     * Arrays.sort throws ClassCastException. That natural-order path also throws when cs is at or
     * above -600240983. The maps hold node references, so reordering leaves them valid.
     */
    public final void sortUsers(int cs) {
        try {
            if(this.comparator == null) {
                if(cs >= -600240983) {
                    throw new IllegalStateException();
                }

                Arrays.sort(this.users, 0, -1154172457 * this.size);
            } else {
                Arrays.sort(this.users, 0, -1154172457 * this.size, this.comparator);
            }

        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.av(" + ')');
        }
    }

    /**
     * Same sort as sortUsers without cs; sortAll and sortUsersSized are identical.
     */
    public final void sortByComparator() {
        if(this.comparator == null) Arrays.sort(this.users, 0, -1154172457 * this.size);
        else Arrays.sort(this.users, 0, -1154172457 * this.size, this.comparator);
    }

    public final UserNode getUserAtOffset(int offset) {
        if(offset >= 0 && offset < this.size * -1154172457) return this.users[offset];
        else throw new ArrayIndexOutOfBoundsException(offset);
    }

    final void putUserIndex(UserNode user) {
        this.primaryIndex.put(user.username, user);
        if(user.previousUsername != null) {
            UserNode displaced = (UserNode)this.aliasIndex.put(user.previousUsername, user);
            if(null != displaced && displaced != user) {
                displaced.previousUsername = null;
            }
        }

    }

    public final void sortAll() {
        if(this.comparator == null) Arrays.sort(this.users, 0, -1154172457 * this.size);
        else Arrays.sort(this.users, 0, -1154172457 * this.size, this.comparator);
    }

    public final void sortUsersSized() {
        if(this.comparator == null) Arrays.sort(this.users, 0, -1154172457 * this.size);
        else Arrays.sort(this.users, 0, -1154172457 * this.size, this.comparator);
    }

    /**
     * Same order of steps as reinsertUser: unregister under the old names, rename, then register
     * again.
     */
    final void reassignUser(UserNode user, Username name, Username previousName) {
        this.unregisterUser(user, 1203149650);
        user.setNames(name, previousName, -1495369292);
        this.registerUser(user, (byte)118);
    }

    /**
     * Identity search over live slots returning -1 when absent; indexOfNode and indexOfSlot are
     * identical.
     */
    final int indexOfFirst(UserNode user) {
        for(int i = 0; i < this.size * -1154172457; ++i) {
            if(this.users[i] == user) {
                return i;
            }
        }

        return -1;
    }

    final int indexOfNode(UserNode user) {
        for(int i = 0; i < this.size * -1154172457; ++i) {
            if(this.users[i] == user) {
                return i;
            }
        }

        return -1;
    }

    final int indexOfSlot(UserNode user) {
        for(int i = 0; i < this.size * -1154172457; ++i) {
            if(this.users[i] == user) {
                return i;
            }
        }

        return -1;
    }

    UserNode getByPrimaryChecked(Username name) {
        return !name.isValid((byte)31)?null:(UserNode)this.primaryIndex.get(name);
    }

    /**
     * Same as unregisterUser without cs: missing current-name entry throws, and the previous name
     * is always removed. unlinkUserChecked and unlinkUserSilent are identical.
     */
    final void unlinkUser(UserNode user) {
        if(this.primaryIndex.remove(user.username) == null) {
            throw new IllegalStateException();
        } else {
            if(null != user.previousUsername) {
                this.aliasIndex.remove(user.previousUsername);
            }

        }
    }

    final void unlinkUserChecked(UserNode user) {
        if(this.primaryIndex.remove(user.username) == null) {
            throw new IllegalStateException();
        } else {
            if(null != user.previousUsername) {
                this.aliasIndex.remove(user.previousUsername);
            }

        }
    }

    /**
     * Appends exactly like addLast, without wrapping; addLastUserAlt is identical.
     */
    final void addLastUser(UserNode user) {
        this.users[(this.size -= 951957017) * -1154172457 - 1] = user;
    }

    final void addLastUserAlt(UserNode user) {
        this.users[(this.size -= 951957017) * -1154172457 - 1] = user;
    }

    /**
     * An invalid name throws unless cs is above 1403632795; every caller here passes more.
     */
    UserNode getByAliasChecked(Username name, int cs) {
        try {
            if(!name.isValid((byte)118)) {
                if(cs <= 1403632795) {
                    throw new IllegalStateException();
                }

                return null;
            }

            return (UserNode)this.aliasIndex.get(name);
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.aj(" + ')');
        }
    }

    final void unlinkUserSilent(UserNode user) {
        if(this.primaryIndex.remove(user.username) == null) {
            throw new IllegalStateException();
        } else {
            if(null != user.previousUsername) {
                this.aliasIndex.remove(user.previousUsername);
            }

        }
    }

    final void putUserCopy(UserNode user) {
        this.primaryIndex.put(user.username, user);
        if(user.previousUsername != null) {
            UserNode displaced = (UserNode)this.aliasIndex.put(user.previousUsername, user);
            if(null != displaced && displaced != user) {
                displaced.previousUsername = null;
            }
        }

    }

    final void deleteAt(int index) {
        this.size -= -951957017;
        if(index < -1154172457 * this.size) {
            System.arraycopy(this.users, index + 1, this.users, index, -1154172457 * this.size - index);
        }

    }

    final void removeSlot(int index) {
        this.size -= -951957017;
        if(index < -1154172457 * this.size) {
            System.arraycopy(this.users, index + 1, this.users, index, -1154172457 * this.size - index);
        }

    }

    /**
     * Returns sorting to natural ordering and lets the next setComparator call store a fresh
     * comparator. resetComparator is identical.
     */
    public final void clearComparator(int cs) {
        try {
            this.comparator = null;
        } catch(RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "ob.ab(" + ')');
        }
    }

    public final void resetComparator() {
        this.comparator = null;
    }

    /**
     * Keeps the first comparator and appends later ones only to a ComparatorChain; any other
     * stored comparator is left unchanged.
     */
    public final void setComparator(Comparator cmp) {
        if(this.comparator == null) this.comparator = cmp;
        else if(this.comparator instanceof ComparatorChain) ((ComparatorChain)this.comparator).addComparator(cmp, (byte)88);
    }

    // Temporarily leaves low-memory mode while adding objects on a tile whose overlay is untextured magenta
    static final void spawnTileObject(int plane, int x, int y, int id, int rotation, int type, Scene scene, SceneLayer sceneLayer, int cs) {
        // Records whether this call switched low-memory mode off, so it is switched back on only
        // in that case.
        boolean lowMemoryDisabled = false;
        // Saved before masking so the exact original byte can be written back after the objects
        // are added.
        byte savedSettings = AudioDecimator.gameClient.getTileSettings()[plane][x][y];
        if(AudioDecimator.gameClient.isLowMemory()) {
            // The & -17 clears the bit with value 16, and only while low-memory mode is on.
            AudioDecimator.gameClient.getTileSettings()[plane][x][y] = (byte)(AudioDecimator.gameClient.getTileSettings()[plane][x][y] & -17);
            if(type == 22) {
                // Overlay ids are stored one above the definition index, with 0 meaning no
                // overlay; hence the > 0 check and the - 1.
                int overlayId = AudioDecimator.gameClient.getTileOverlays()[plane][x][y] & 255;
                if(overlayId > 0) {
                    RSFloorOverlayDefinition overlayDef = client.loadFloorOverlay(overlayId - 1);
                    if(overlayDef.getTexture() < 0 && overlayDef.getPrimaryRgb() == 16711935) {
                        AudioDecimator.gameClient.setLowMemory(false);
                        lowMemoryDisabled = true;
                    }
                }
            }
        }

        // Runs with the masked settings byte and, if switched, with low-memory mode off.
        client.copy$addObjects(plane, x, y, id, rotation, type, scene, sceneLayer, -2041787633);
        // Restored unconditionally, so the masking never persists past this call.
        AudioDecimator.gameClient.getTileSettings()[plane][x][y] = savedSettings;
        if(lowMemoryDisabled) {
            AudioDecimator.gameClient.setLowMemory(true);
        }

    }

    public void rl$add(RSUsername name, RSUsername alias) {

    }

    public void rl$remove(RSUser user) {

    }

    /**
     * Forwards to the rl$add hook; within this class only createUserWithAlias calls it.
     */
    public void add(RSUsername name, RSUsername alias) {
        rl$add(name, alias);
    }

    /**
     * Forwards to the rl$remove hook; removeUser calls it before touching the array or maps.
     */
    public void remove(RSUser user) {
        rl$remove(user);
    }

    /**
     * Copies only the live prefix: with count 3 and capacity 200, the result has 3 elements.
     */
    public Nameable[] getMembers() {
        return Arrays.copyOf(getNameables(), getCount());
    }

    @Override
    public Nameable findByName(String name) {
        // Builds a username from the string using the client's current login type, then resolves
        // it with the RSUsername overload.
        return findByName(AudioDecimator.gameClient.createName(name, AudioDecimator.gameClient.getLoginType()));
    }

    public int getSize() {
        // Reports the capacity through the same multiplier isFull uses, not the current count.
        return maxSize * -963964871;
    }

    public Nameable[] getNameables() {
        // Returns the backing array itself, including empty slots past the count; getMembers trims
        // it.
        return users;
    }

    public int getCount() {
        // Logical count read through sizeValue.
        return sizeValue(2047510064);
    }

    public Nameable findByName(RSUsername username)
    {
        // Passes -87, which is negative, so a current-name match is returned rather than thrown.
        // The result is null when neither map matches.
        return findUserChecked((Username) username, (byte) -87);
    }
}
