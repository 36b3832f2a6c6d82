/*
 * Holds a database object and six statement objects and can gather all seven into an O0_2 map
 * keyed by w0_2 constants. Which objects the fields hold depends on the constructor used.
 */
package app.database;

import A5.O0_2;
import A5.a0_2;
import A5.w0_2;

import com.pelrerel.easyaccountskt.database.AppDatabase_Impl;

public final class DaoRegistry {
  public final Object database;
  public final Object tableQueryB;
  public final Object tableQueryC;
  public final Object tableQueryD;
  public final Object tableQueryE;
  public final Object tableQueryF;
  public final Object tableQueryG;

  /**
   * Stores the database and builds adapters and statements on it, each given its own number.
   */
  public DaoRegistry(AppDatabase_Impl database) {
    this.database = database;
    this.tableQueryB = new InsertAdapter(database, 8);
    this.tableQueryC = new InsertAdapter(database, 9);
    new DeleteStatement(database, 11);
    this.tableQueryD = new DeleteStatement(database, 12);
    this.tableQueryE = new DeleteStatement(database, 13);
    this.tableQueryF = new DeleteStatement(database, 14);
    this.tableQueryG = new DeleteStatement(database, 15);
  }

  /** Puts the seven held values into a new map under fixed keys. */
  public O0_2 buildProviderMap() {
    O0_2 map = new O0_2();
    // Each field is cast to a0_2 as it is added, so a field holding any other type throws
    // ClassCastException here.
    map.m(w0_2.X0, (a0_2) database);
    map.m(w0_2.Q3, (a0_2) tableQueryB);
    map.m(w0_2.f0, (a0_2) tableQueryC);
    map.m(w0_2.z2, (a0_2) tableQueryD);
    map.m(w0_2.Y2, (a0_2) tableQueryE);
    map.m(w0_2.M0, (a0_2) tableQueryF);
    map.m(w0_2.G2, (a0_2) tableQueryG);
    return map;
  }

  /**
   * Fills all seven fields with fresh a0_2 objects instead of database-backed ones.
   */
  public DaoRegistry() {
    this.database = new a0_2();
    this.tableQueryB = new a0_2();
    this.tableQueryC = new a0_2();
    this.tableQueryD = new a0_2();
    this.tableQueryE = new a0_2();
    this.tableQueryF = new a0_2();
    this.tableQueryG = new a0_2();
  }
}
