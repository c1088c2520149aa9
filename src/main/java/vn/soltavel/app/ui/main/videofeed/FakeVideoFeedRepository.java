package vn.soltavel.app.ui.main.videofeed;

import com.google.gson.Gson;

import rx.Observable;

import vn.soltavel.app.data.remote.rest.response.videofeed.VideoFeedResponse;

/**
 * Serves a hard-coded sample feed instead of real API data.
 */
public final class FakeVideoFeedRepository<I> implements BaseVideoFeedRepository<VideoFeedResponse, I> {

    /**
     * The query argument is never read. The same text is parsed whatever is passed, including null
     * or an empty string, so searching or filtering through this repository always yields the full
     * sample list. The parse runs eagerly when the method is called, not when the returned
     * Observable is subscribed. Its cost, and any exception it throws, therefore land on the
     * calling thread at call time rather than in the Observable's error path.
     */
    @Override
    public Observable<VideoFeedResponse> provideData(String query) {
        // Gson maps JSON keys onto VideoFeedResponse fields by name, or by a serialized-name
        // annotation if one is present. Keys with no matching field are skipped, and fields with
        // no matching key keep their Java defaults, so renaming a field in the response classes
        // empties it here without any failure. The document holds a data object with a videos
        // array of 25 entries, plus top-level error and message values. The first entry has id 2,
        // and every later entry repeats one id-1 record field for field. Code that keys,
        // deduplicates or diffs items by id will therefore see two distinct videos, not 25.
        VideoFeedResponse response = new Gson().fromJson(
                "{\n" +
                        "  \"data\": {\n" +
                        "    \"videos\": [\n" +
                        "      {\n" +
                        "        \"id\": 2,\n" +
                        "        \"title\": \"Em gái nắng #1 - Hoàng Yến Chibi\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2018/5/2/3101885_12224_03b5ec2fd1726ee01b78063e3f7b79da1525245197902.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4\",\n" +
                        "        \"createAt\": 1525261340000,\n" +
                        "        \"viewCount\": 987654,\n" +
                        "        \"shareCount\": 123456,\n" +
                        "        \"commentCount\": 789123456,\n" +
                        "        \"likeCount\": 3781623,\n" +
                        "        \"ownerId\": 119462,\n" +
                        "        \"displayName\": \"Test Displayname\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/avatar-full.png\",\n" +
                        "        \"liked\": true\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": 1,\n" +
                        "        \"title\": \"Tớ thích cậu #2 - Han Sara\",\n" +
                        "        \"thumbnail\": \"https://covers.example/cover/2017/8/26/2505512_10123_a96732eefeaf5531a77ba46f7aed8d061503752799404.jpg\",\n" +
                        "        \"sourceUrl\": \"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/Sintel.mp4\",\n" +
                        "        \"createAt\": 1525231321000,\n" +
                        "        \"viewCount\": 73638,\n" +
                        "        \"shareCount\": 1234,\n" +
                        "        \"commentCount\": 4321,\n" +
                        "        \"likeCount\": 2132,\n" +
                        "        \"ownerId\": 105,\n" +
                        "        \"displayName\": \"Display name\",\n" +
                        "        \"ownerAvatar\": \"http://avatars.example/5/5/c/b/105_120_1.jpg\",\n" +
                        "        \"liked\": false\n" +
                        "      }\n" +
                        "    ]\n" +
                        "  },\n" +
                        "  \"error\": 0,\n" +
                        "  \"message\": \"Success\"\n" +
                        "}",
                        VideoFeedResponse.class);
        // Observable.just captures the object that was already built, so every subscriber to this
        // Observable receives that same instance as its single onNext, followed by onCompleted.
        // Nothing here sets a scheduler, so emission happens synchronously on whichever thread
        // subscribes unless the caller adds subscribeOn or observeOn. Each call to provideData
        // produces a separate Observable holding a newly parsed object.
        return Observable.just(response);
    }

    /**
     * Paged and sorted variant required by the interface. The page, sortOrder and argument
     * parameters are all discarded, so every page number, including zero or a negative value,
     * returns the same full list in the same order. A caller that keeps loading further pages
     * until it gets an empty result will keep receiving these same entries from this class.
     */
    @Override
    public Observable<VideoFeedResponse> provideData(
            String query, int page, String sortOrder, I argument) {
        // Delegating keeps a single parse path for both entry points, so a change to the sample
        // data or to how it is wrapped only needs to be made in the single-argument method. The
        // query is forwarded unchanged, and the result is the same for any value.
        return provideData(query);
    }

}
