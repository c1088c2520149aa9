/*
 * Describes the data behind a game discover adapter, split into three sections: banners, normal
 * rows and other games. Each section has its own start index and item count, and its data is set
 * or appended through setters. The nested implementation forwards every call to a delegate. While
 * no delegate is set, it ignores writes and reports zero counts, zero start indices and an empty
 * item list. Callers can therefore use it before a real provider is attached, without null checks.
 */
package vn.soltavel.app.ui.main.discover.game;

import java.util.Collections;
import java.util.List;

public interface GenericGameDiscoverAdapterDataProvider {

  void appendOtherGameData(List<Discover.OtherGameListItem> items);

  void cleanUp();

  int getBannerItemCount();

  int getBannerStartIndex();

  List<Discover.Item> getItems();

  int getNormalItemCount();

  int getNormalStartIndex();

  int getOtherGamesItemCount();

  int getOtherGamesStartIndex();

  void setBannerData(List<Discover.Item> items);

  void setNormalData(List<Discover.Item> items);

  void setOtherGameData(List<Discover.OtherGameListItem> items);

  class SafeAccessGameDiscoverAdapterDataProvider implements
      GenericGameDiscoverAdapterDataProvider {

    /**
     * Null until setDelegate is called; passing null there again returns every call to the inert
     * defaults.
     */
    private GenericGameDiscoverAdapterDataProvider delegate;

    @Override
    public void appendOtherGameData(List<Discover.OtherGameListItem> items) {
      if (delegate != null) {
        delegate.appendOtherGameData(items);
      }
    }

    @Override
    public void cleanUp() {
      if (delegate != null) {
        delegate.cleanUp();
      }
    }

    @Override
    public int getBannerItemCount() {
      return delegate != null ? delegate.getBannerItemCount() : 0;
    }

    @Override
    public int getBannerStartIndex() {
      return delegate != null ? delegate.getBannerStartIndex() : 0;
    }

    @Override
    public List<Discover.Item> getItems() {
      // Collections.emptyList is immutable, so callers must not add to the list returned while no
      // delegate is set.
      return delegate != null ? delegate.getItems() : Collections.<Discover.Item>emptyList();
    }

    @Override
    public int getNormalItemCount() {
      return delegate != null ? delegate.getNormalItemCount() : 0;
    }

    @Override
    public int getNormalStartIndex() {
      return delegate != null ? delegate.getNormalStartIndex() : 0;
    }

    @Override
    public int getOtherGamesItemCount() {
      return delegate != null ? delegate.getOtherGamesItemCount() : 0;
    }

    @Override
    public int getOtherGamesStartIndex() {
      return delegate != null ? delegate.getOtherGamesStartIndex() : 0;
    }

    @Override
    public void setBannerData(List<Discover.Item> items) {
      if (delegate != null) {
        delegate.setBannerData(items);
      }
    }

    @Override
    public void setNormalData(List<Discover.Item> items) {
      if (delegate != null) {
        delegate.setNormalData(items);
      }
    }

    @Override
    public void setOtherGameData(List<Discover.OtherGameListItem> items) {
      if (delegate != null) {
        delegate.setOtherGameData(items);
      }
    }

    /**
     * Package-private, so only code in this package can attach or swap the real provider.
     */
    void setDelegate(GenericGameDiscoverAdapterDataProvider delegate) {
      this.delegate = delegate;
    }
  }
}
