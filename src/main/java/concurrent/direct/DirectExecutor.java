/*
 * Shared Executor that runs each command immediately on the calling thread. Any exception the
 * command throws reaches the caller.
 */
package concurrent.direct;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
  
  public static final DirectExecutor INSTANCE = new DirectExecutor();
  
  @Override
  public void execute(Runnable command) {
    command.run();
  }

  // prevent instantiation
  private DirectExecutor() {
  }
}
