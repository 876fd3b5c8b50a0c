// Stand-in for the storage image loader's factory: Glide loads storage.DownloadTask images through it as InputStreams.
package utils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import storage.DownloadTask;

import java.io.IOException;
import java.io.InputStream;

public class DisplayUtils implements ModelLoaderFactory<DownloadTask, InputStream> {
    public DisplayUtils(int kind) {
    }

    @Override
    public ModelLoader<DownloadTask, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new Loader();
    }

    @Override
    public void teardown() {
    }

    static final class Loader implements ModelLoader<DownloadTask, InputStream> {
        @Override
        public LoadData<InputStream> buildLoadData(DownloadTask model, int width, int height, Options options) {
            return new LoadData<>(new ObjectKey(model.getPath()), new Fetcher(model));
        }

        @Override
        public boolean handles(DownloadTask model) {
            return true;
        }
    }

    static final class Fetcher implements DataFetcher<InputStream> {
        private final DownloadTask model;
        private InputStream stream;

        Fetcher(DownloadTask model) {
            this.model = model;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            try {
                stream = model.openStream();
                callback.onDataReady(stream);
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
                stream = null;
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
