/*
 * Holds six objects plus lazyValue, filled either from an AppDatabase_Impl or from six supplied
 * objects.
 */
package app.database;

import com.pelrerel.easyaccountskt.database.AppDatabase_Impl;

public final class GroupDaoRegistry {
  public final Object database;
  public final Object groupDaoB;
  public final Object groupDaoC;
  public final Object groupDaoD;
  public final Object groupDaoE;
  public final Object groupDaoF;
  public final Object lazyValue;

  /**
   * Each InsertAdapter, ListFactory and DeleteStatement gets the same database and its own number.
   */
  public GroupDaoRegistry(AppDatabase_Impl database) {
    this.database = database;
    this.groupDaoB = new InsertAdapter(database, 10);
    this.groupDaoC = new InsertAdapter(database, 11);
    this.groupDaoD = new InsertAdapter(database, 12);
    this.groupDaoE = new ListFactory(database, 1);
    new DeleteStatement(database, 16);
    this.groupDaoF = new DeleteStatement(database, 17);
    new DeleteStatement(database, 18);
    this.lazyValue = new DeleteStatement(database, 19);
  }

  public GroupDaoRegistry(P1.e_2 first, P1.e_2 second, P1.e_2 third, P1.e_2 fourth, M1.n_2 fifth, M1.n_2 sixth) {
    // lazyValue is assigned before the other fields and receives this, so anything that reads
    // those fields during that call finds them still null.
    this.lazyValue = h2.c_2.a(150, new a1.k_2(this, 7));
    this.database = first;
    this.groupDaoB = second;
    this.groupDaoC = third;
    this.groupDaoD = fourth;
    this.groupDaoE = fifth;
    this.groupDaoF = sixth;
  }
}
