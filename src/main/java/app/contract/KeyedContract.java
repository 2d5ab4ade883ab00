/*
 * A contract that is also keyed, exposing its identity as a ContractKey.
 */
package app.contract;

import base.Contract;
import base.ContractKey;

public abstract interface KeyedContract extends Contract, keyed.Keyed {
  ContractKey getKey();
}
